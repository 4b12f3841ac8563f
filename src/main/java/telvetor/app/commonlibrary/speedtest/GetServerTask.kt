/*
 * Finds a test server on the IO dispatcher and reports the result through a ServerCallback2. It
 * stops with onFailure(0) at the first null client info or empty server list. A listener set after
 * executeAsyncTask starts may miss the callback, because each call goes through the nullable
 * listener.
 */
package telvetor.app.commonlibrary.speedtest

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ClientInfo
import unnamed.OoklaServerFinder
import unnamed.ServerCallback2
import unnamed.ServerConfig

internal class GetServerTask(private val activity: Activity) {
    private var serverList = ArrayList<ServerConfig>()
    private var clientInfo: ClientInfo? = null
    var serverConfig: ServerConfig? = null
    private var listener: ServerCallback2? = null
    private val tag: String = "GetServerTask"
    // Start the process to fetch server list
    suspend fun executeAsyncTask() {
        withContext(Dispatchers.IO) {
            fetchServers()
        }
    }


    private fun fetchServers() {
        val client = OoklaServerFinder.fetchClientInfo()
        clientInfo = client

        if (clientInfo == null) {
            listener?.onFailure(0)
            return
        }

        serverList = OoklaServerFinder.loadServerList(activity)
        if (serverList.isEmpty()) {
            listener?.onFailure(0)
            return
        }

        serverList = OoklaServerFinder.findReachableServer(clientInfo!!, serverList)
        // Selected server, passed on to the listener.
        serverConfig = OoklaServerFinder.getSelectedServer()
        if (serverList.isEmpty()) {
            listener?.onFailure(0)
            return
        }

        listener?.onServersReady(serverList, serverConfig)

    }


    fun setListener(listener: ServerCallback2) {
        this.listener = listener
    }

}
