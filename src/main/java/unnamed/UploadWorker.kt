package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService

/**
 * Posts the random image to the server's upload script again and again until stopped, adding
 * every byte written to the SpeedMeter. It stops by itself when the server fails.
 */
class UploadWorker {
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
        val url = URL(serverUrl)
        executor.execute {
            Thread.currentThread().name = taskName
            while (running) {
                try {
                    val data = UploadPathProvider.uploadData()
                    val connection = url.openConnection() as HttpURLConnection
                    this.connection = connection
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.useCaches = false
                    connection.connectTimeout = TIMEOUT_MS
                    connection.readTimeout = TIMEOUT_MS
                    connection.setRequestProperty("Content-Type", "application/octet-stream")
                    // Streamed, so each chunk is counted as it goes out rather than buffered first.
                    connection.setFixedLengthStreamingMode(data.size)
                    connection.outputStream.use { output ->
                        var offset = 0
                        while (running && offset < data.size) {
                            val count = minOf(CHUNK_SIZE, data.size - offset)
                            output.write(data, offset, count)
                            SpeedMeter.addUploadedBytes(count)
                            offset += count
                        }
                    }
                    // An error status throws here and ends the worker.
                    connection.inputStream.use { it.readBytes() }
                    connection.disconnect()
                } catch (e: IOException) {
                    // server failed or the worker was stopped mid-write
                    running = false
                }
            }
        }
    }

    fun stop() {
        running = false
        connection?.disconnect()
        executor?.shutdownNow()
    }

    companion object {
        private const val CHUNK_SIZE = 16 * 1024
        private const val TIMEOUT_MS = 5000
    }
}
