package unnamed

import com.telvetor.zyxelone.util.AppConfig
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

/**
 * One round of the router discovery over UDP: sends a discovery datagram to the router's address
 * (AppConfig.defaultHost, the phone's Wi-Fi gateway once the app has read it), hands every answer
 * that arrives within LISTEN_MILLIS to the callback with its sender's address, then reports the
 * end of the round. The port is the setting `router.discoveryPort`, DISCOVERY_PORT by default.
 */
class DeviceFinder(private val callback: ServerCallback) {
    private val tag = "DeviceFinder"

    fun start() {
        Thread({ discover() }, tag).start()
    }

    private fun discover() {
        try {
            DatagramSocket().use { socket ->
                socket.soTimeout = LISTEN_MILLIS
                val request = REQUEST.toByteArray(Charsets.UTF_8)
                val port = System.getProperty("router.discoveryPort")?.toInt() ?: DISCOVERY_PORT
                socket.send(DatagramPacket(request, request.size, InetAddress.getByName(AppConfig.defaultHost), port))
                val deadline = System.currentTimeMillis() + LISTEN_MILLIS
                val buffer = ByteArray(4096)
                while (System.currentTimeMillis() < deadline) {
                    val answer = DatagramPacket(buffer, buffer.size)
                    try {
                        socket.receive(answer)
                    } catch (e: SocketTimeoutException) {
                        break
                    }
                    val text = String(answer.data, answer.offset, answer.length, Charsets.UTF_8)
                    callback.responseReceived(answer.address.hostAddress ?: "", text)
                }
            }
        } catch (e: Exception) {
            AppLogger.error(tag, "discovery failed: $e")
        }
        callback.responseReceivedDone()
    }

    companion object {
        const val DISCOVERY_PORT = 5678
        const val LISTEN_MILLIS = 2000
        private const val REQUEST = "discover"
    }
}
