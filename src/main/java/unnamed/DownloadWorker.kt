/*
 * Downloads the same file over and over on an executor thread and passes each chunk's byte count
 * to SpeedMeter, until stop is called or an IOException ends the loop. start and stop share the
 * running flag and the current connection. Both are volatile so the download thread sees the
 * writes stop makes. stop closes the live connection to break a blocking read, then shuts the
 * executor down.
 */
package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService

/**
 * Downloads the random image beside the server's upload script again and again until stopped,
 * adding every byte read to the SpeedMeter. It stops by itself when the server fails.
 */
class DownloadWorker {
    /**
     * Applied inside the task, so it must be set before start for the thread to carry it.
     */
    private var taskName: String = ""
    @Volatile
    private var running: Boolean = false
    @Volatile
    private var connection: HttpURLConnection? = null
    private var executor: ExecutorService? = null

    fun setTaskName(name: String) {
        taskName = name
    }

    fun start(executor: ExecutorService, serverUrl: String) {
        this.executor = executor
        running = true
        // The URL is built before the task is queued, so a malformed address throws
        // MalformedURLException to the caller of start.
        val url = URL(UploadPathProvider.besideScript(serverUrl, UploadPathProvider.downloadPath()))
        executor.execute {
            Thread.currentThread().name = taskName
            val buffer = ByteArray(BUFFER_SIZE)
            while (running) {
                try {
                    val connection = url.openConnection() as HttpURLConnection
                    this.connection = connection
                    connection.useCaches = false
                    connection.connectTimeout = TIMEOUT_MS
                    connection.readTimeout = TIMEOUT_MS
                    connection.inputStream.use { input ->
                        var count = input.read(buffer)
                        // Checking running between reads lets stop end a download partway. read
                        // returns -1 at end of stream, which ends this request, and the outer loop
                        // then opens a new one.
                        while (running && count >= 0) {
                            SpeedMeter.addDownloadedBytes(count)
                            count = input.read(buffer)
                        }
                    }
                    connection.disconnect()
                } catch (e: IOException) {
                    // server failed or the worker was stopped mid-read
                    running = false
                }
            }
        }
    }

    fun stop() {
        running = false
        connection?.disconnect()
        // shutdownNow interrupts the worker thread and leaves the executor unusable, so a later
        // start needs a fresh executor.
        executor?.shutdownNow()
    }

    companion object {
        private const val BUFFER_SIZE = 16 * 1024
        private const val TIMEOUT_MS = 5000
    }
}
