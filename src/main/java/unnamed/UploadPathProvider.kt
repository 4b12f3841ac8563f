package unnamed

import java.io.File
import kotlin.random.Random

/**
 * Settings and state shared by the parts of a speed test: the paths of the server files, the sizes
 * of what is downloaded and uploaded, and whether a download or upload phase is running.
 */
object UploadPathProvider {
    // 1: the test moves bytes over HTTP with DownloadWorker and UploadWorker.
    private const val HTTP_TEST_MODE = 1
    private var serverListPath: String = ""
    private var imagePath: String = ""
    // Side in pixels of the random image downloaded (random<size>x<size>.jpg).
    private var downloadSize: Int = 3500
    // Kilobytes posted by each upload request.
    private var uploadSize: Int = 1000
    @Volatile
    private var downloading: Boolean = false
    @Volatile
    private var uploading: Boolean = false

    fun setServerListPath(path: String) {
        serverListPath = path
    }

    fun setImagePath(path: String) {
        imagePath = path
    }

    fun setDownloadSize(size: Int) {
        downloadSize = size
    }

    fun setUploadSize(size: Int) {
        uploadSize = size
    }

    fun getTestMode(): Int = HTTP_TEST_MODE

    fun setDownloading(downloading: Boolean) {
        this.downloading = downloading
    }

    fun isDownloading(): Boolean = downloading

    fun setUploading(uploading: Boolean) {
        this.uploading = uploading
    }

    fun isUploading(): Boolean = uploading

    // File beside the server's upload script that answers when the server is reachable.
    fun probePath(): String = "latency.txt"

    fun downloadPath(): String = "random${downloadSize}x${downloadSize}.jpg"

    // The url with its last path segment (the upload script) replaced by path.
    fun besideScript(serverUrl: String, path: String): String =
        serverUrl.substring(0, serverUrl.lastIndexOf('/') + 1) + path

    // The random image that is uploaded: uploadSize kilobytes of random bytes, written once to imagePath.
    @Synchronized
    fun uploadData(): ByteArray {
        val image = File(imagePath)
        if (image.length() != uploadSize * 1024L) {
            image.writeBytes(Random.nextBytes(uploadSize * 1024))
        }
        return image.readBytes()
    }
}
