package unnamed

import android.util.Log

/**
 * The app's log: every line goes to logcat and, once LogFileManager is started, to the log file
 * that feedback mails attach. The callers name the levels in several ways; each name below is one
 * of them.
 */
object AppLogger {
    fun log(tag: String, message: String) = write(Log.DEBUG, tag, message)
    fun debug(tag: String, message: String) = write(Log.DEBUG, tag, message)
    fun d(tag: String, message: String) = write(Log.DEBUG, tag, message)
    fun info(tag: String, message: String) = write(Log.INFO, tag, message)
    fun i(tag: String, message: String) = write(Log.INFO, tag, message)
    fun warning(tag: String, message: String) = write(Log.WARN, tag, message)
    fun warn(tag: String, message: String) = write(Log.WARN, tag, message)
    fun w(tag: String, message: String) = write(Log.WARN, tag, message)
    fun error(tag: String, message: String) = write(Log.ERROR, tag, message)
    fun e(tag: String, message: String) = write(Log.ERROR, tag, message)
    fun logError(tag: String, message: String) = write(Log.ERROR, tag, message)

    private fun write(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
        LogFileManager.append(priority, tag, message)
    }
}
