package unnamed

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the app's log in a file (app.log) in the folder given by setDirectory. Lines are written
 * once start() has run; init() starts a new file when the old one has grown past
 * MAX_BYTES, so the file that a feedback mail attaches stays small.
 */
object LogFileManager {
    const val FILE_NAME = "app.log"
    private const val MAX_BYTES = 1024 * 1024L
    private var directory: File? = null
    @Volatile
    private var started = false
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    val logFile: File?
        get() = directory?.let { File(it, FILE_NAME) }

    fun setDirectory(directory: File) {
        this.directory = directory
    }

    fun init() {
        val file = logFile ?: return
        if (file.length() > MAX_BYTES) file.delete()
    }

    fun start() {
        started = logFile != null
    }

    @Synchronized
    fun append(priority: Int, tag: String, message: String) {
        if (!started) return
        val level = when (priority) {
            Log.ERROR -> "E"
            Log.WARN -> "W"
            Log.INFO -> "I"
            else -> "D"
        }
        try {
            logFile?.appendText("${time.format(Date())} $level/$tag: $message\n")
        } catch (e: Exception) {
            started = false
        }
    }
}
