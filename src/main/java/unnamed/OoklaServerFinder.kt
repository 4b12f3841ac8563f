/*
 * Downloads the client's position and a server list as XML, and falls back to a bundled raw
 * resource when the online list fails. It ranks servers by distance from the client, then probes
 * them nearest-first until one answers HTTP 200. fetchClientInfo and loadServerList supply the two
 * inputs to findReachableServer. The winner is stored in object-level state that every caller
 * shares, and each search resets it. getSelectedServer is therefore only meaningful after
 * findReachableServer returns, and all network calls block the calling thread.
 */
package unnamed

import android.app.Activity
import android.location.Location
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.Transformer
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.NodeList

object OoklaServerFinder {
    /**
     * Stays null until a probe answers 200, and is cleared again at the start of each search.
     */
    private var selectedServer: ServerConfig? = null
    /**
     * Position in the sorted list; when the loop ends it is one past the selected server, or the
     * list size if none answered.
     */
    private var serverIndex: Int = 0
    private var searching: Boolean = true

    fun getSelectedServer(): ServerConfig? = this.selectedServer

    /**
     * Mutates the passed list, setting each distance and sorting it in place, and returns that
     * same list whether or not a server was found.
     */
    fun findReachableServer(
        clientInfo: ClientInfo,
        serverList: ArrayList<ServerConfig>
    ): ArrayList<ServerConfig> {
        val deviceLocation: Location = Location("android_device")
        deviceLocation.latitude = clientInfo.latM.toDouble()
        deviceLocation.longitude = clientInfo.lonM.toDouble()

        var serverLocation: Location
        val len:Int = serverList.size
        for (i in 0 until len) {
            serverLocation = Location("ookla_server")
            serverLocation.latitude = serverList[i].latM
            serverLocation.longitude = serverList[i].lonM
            // distanceTo gives metres as a Float, and toInt truncates it. Integer division then
            // gives whole kilometres, e.g. 12987.6 m becomes 12987 and then 12 km.
            val distanceInMeters:Int = deviceLocation.distanceTo(serverLocation).toInt()
            serverList[i].distance = distanceInMeters / 1000
        }

        // Ascending kilometres, so probing starts at the nearest server; Collections.sort is
        // stable, so servers in the same kilometre keep their list order.
        Collections.sort<ServerConfig>(serverList, DistanceComparator())

        this.searching = true
        this.serverIndex = 0
        this.selectedServer = null
        var inetAddress: URL
        // Stops at the first server answering 200, or after every server has been tried.
        while (this.searching && this.serverIndex < serverList!!.size) {
            try {
                var strServerUrl: String = ""
                // "upload.aspx" must be tested before "upload.asp", because "upload.aspx" contains
                // "upload.asp". Reversed, "/upload.aspx" would become the probe path followed by a
                // stray "x".
                if (serverList!![this.serverIndex].url.contains("upload.aspx")) {
                    strServerUrl = serverList!![this.serverIndex].url.replace("upload.aspx", UploadPathProvider.probePath())
                } else if (serverList!![this.serverIndex].url.contains("upload.php")) {
                    strServerUrl = serverList!![this.serverIndex].url.replace("upload.php", UploadPathProvider.probePath())
                } else if (serverList!![this.serverIndex].url.contains("upload.jsp")) {
                    strServerUrl = serverList!![this.serverIndex].url.replace("upload.jsp", UploadPathProvider.probePath())
                } else if (serverList!![this.serverIndex].url.contains("upload.asp")) {
                    strServerUrl = serverList!![this.serverIndex].url.replace("upload.asp", UploadPathProvider.probePath())
                }
                // MalformedURLException is an IOException, so a bad URL is skipped by the catch
                // below like an unreachable host.
                inetAddress = URL(strServerUrl)
                "test server = ${serverList!![this.serverIndex].url}"
                val httpURLConnect = inetAddress.openConnection() as HttpURLConnection
                // A connect timeout of 100 ms keeps each dead server's probe short;
                // getResponseCode sends the request.
                httpURLConnect.setConnectTimeout(100)
                val responseCode: Int = httpURLConnect.getResponseCode()
                "ookla server response code = $responseCode"
                if (responseCode == 200) {
                    "final auto server = ${serverList!![this.serverIndex].id}"
                    "final auto server = ${serverList!![this.serverIndex].city}"
                    this.selectedServer = serverList!![this.serverIndex]
                    this.searching = false
                } else {
                    "not reachable server = ${serverList!![this.serverIndex].id}"
                }
            } catch (e: IOException) {
                // server not reachable, go on with the next one
            }
            // Advances even after a success, which is why serverIndex ends one past the chosen
            // server.
            this.serverIndex += 1
        }
        return serverList
    }

    /**
     * Reads the config URL from a system property, defaulting to the public endpoint, and builds
     * ClientInfo from the first client element. Any failure returns null, including no client
     * element, where item(0) is null and the cast throws.
     */
    fun fetchClientInfo(): ClientInfo? {
        val configUrl = System.getProperty("speedtest.configUrl", "https://www.speedtest.net/speedtest-config.php")

        try {
            val url: URL? = URL(configUrl)
            val dbf: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
            val db: DocumentBuilder = dbf.newDocumentBuilder()
            // use closes the network stream once parsing finishes or throws.
            val doc: Document = url!!.openStream().use { db.parse(it) }  // parse XML
            doc!!.getDocumentElement().normalize()
            val nl: NodeList = doc!!.getElementsByTagName("client")
            // getAttribute returns an empty string, not null, when an attribute is absent.
            val clientIp: String = (nl.item(0) as Element).getAttribute("ip")
            val clientLatM: String = (nl.item(0) as Element).getAttribute("lat")
            val clientLonM: String = (nl.item(0) as Element).getAttribute("lon")
            val clientIsp: String = (nl.item(0) as Element).getAttribute("isp")
            return ClientInfo(clientIp, clientLatM, clientLonM, clientIsp)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Never throws; the result may be empty when both the online list and the raw resource fail or
     * are missing.
     */
    fun loadServerList(activity: Activity): ArrayList<ServerConfig> {
        var url: URL?
        val list: ArrayList<ServerConfig> = ArrayList<ServerConfig>()
        var deviceServerListFile: Int?
        var dbf: DocumentBuilderFactory
        try {
            val databaseUrl: String = System.getProperty("speedtest.serverListUrl", "https://c.speedtest.net/speedtest-servers-static.php")
            dbf = DocumentBuilderFactory.newInstance()
            val db: DocumentBuilder = dbf.newDocumentBuilder()
            url = URL(databaseUrl)
            val doc: Document = url!!.openStream().use { db.parse(it) }  // parse XML
            val transformer: Transformer = TransformerFactory.newInstance().newTransformer()
            val source: DOMSource = DOMSource(doc)
            doc!!.getDocumentElement().normalize()
            val nl: NodeList = doc!!.getElementsByTagName("server")
            var i: Int = 0
            val serversCount: Int = nl.length
            while (i < serversCount) {
                val el: Element = nl.item(i) as Element
                val id = el.getAttribute("id").toInt()
                val cc = el.getAttribute("cc")
                val country = el.getAttribute("country")
                val city = el.getAttribute("name")
                val serverUrl = el.getAttribute("url")
                val sponsor = el.getAttribute("sponsor")
                val latM = el.getAttribute("lat").toDouble()
                val lonM = el.getAttribute("lon").toDouble()
                val mConfig = ServerConfig(id, cc, country, city, serverUrl, sponsor, latM, lonM)
                // Servers whose URL contains an underscore are left out of the list.
                if (!mConfig.url.contains("_")) {
                    list.add(mConfig)
                }
                i++
            }
        } catch (e: Exception) {
            // Drops entries already parsed online, so the fallback list never mixes the two
            // sources.
            list!!.clear()
            // getIdentifier returns 0 when no raw resource named ookla_servers exists.
            deviceServerListFile = activity!!.resources.getIdentifier(
                "ookla_servers",
                "raw",
                activity.packageName
            )
            "obtain ookla servers txt file resource id = $deviceServerListFile"
            if (deviceServerListFile == 0) {
                return list!!
            }
            val fileStream: InputStream = activity!!.resources.openRawResource(deviceServerListFile!!)
            try {
                dbf = DocumentBuilderFactory.newInstance()
                val db: DocumentBuilder = dbf.newDocumentBuilder()
                val doc: Document = db.parse(fileStream)  // parse XML
                doc!!.getDocumentElement().normalize()
                val nl: NodeList = doc!!.getElementsByTagName("server")
                var i2: Int = 0
                val serversCount: Int = nl.length
                while (i2 < serversCount) {
                    val el: Element = nl.item(i2) as Element
                    val id = el.getAttribute("id").toInt()
                    val cc = el.getAttribute("cc")
                    val country = el.getAttribute("country")
                    val city = el.getAttribute("name")
                    val serverUrl = el.getAttribute("url")
                    val sponsor = el.getAttribute("sponsor")
                    val latM = el.getAttribute("lat").toDouble()
                    val lonM = el.getAttribute("lon").toDouble()
                    val mConfig = ServerConfig(id, cc, country, city, serverUrl, sponsor, latM, lonM)
                    if (!mConfig.url.contains("_")) {
                        list.add(mConfig)
                    }
                    i2++
                }
            } catch (e: Exception) {
                // A parse error here stops reading but keeps the servers already added.
                e.printStackTrace();
            } finally {
                // Closes the resource stream whether parsing succeeded or not.
                fileStream.close()
            }
        }
        return list!!
    }

    /**
     * Orders by ascending kilometre distance and treats null entries as equal to anything.
     * Subtraction stays far from Int overflow for the distances set in findReachableServer.
     */
    internal class DistanceComparator : Comparator<ServerConfig?> {
        override fun compare(a: ServerConfig?, b: ServerConfig?): Int {
            return if (a != null && b != null) a.distance - b.distance else 0
        }
    }

}
