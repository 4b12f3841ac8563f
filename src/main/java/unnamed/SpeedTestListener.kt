package unnamed

/**
 * Receives what a speed test finds: the server list with the chosen server, and the download and
 * upload rates in Mbps, reported as the test goes (isFinal false) and once at its end (isFinal true).
 */
interface SpeedTestListener {
    fun onProgress(progress: Int)

    fun onServerListReady(serverList: ArrayList<ServerConfig>?, bestServer: ServerConfig?)

    fun onDownloadResult(speed: Double, isFinal: Boolean)

    fun onUploadResult(speed: Double, isFinal: Boolean)

    fun onError(errorCode: Int)
}
