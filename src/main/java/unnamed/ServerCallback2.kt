package unnamed

/** Outcome of the server look-up (GetServerTask). */
interface ServerCallback2 {
    fun onProgress(progress: Int)

    fun onServersReady(serverList: ArrayList<ServerConfig>?, bestServer: ServerConfig?)

    fun onFailure(errorCode: Int)
}
