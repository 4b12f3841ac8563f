package unnamed

import android.content.Context
import java.io.File

/**
 * Files the app shares: the log file that LogFileManager writes (log/app.log under the app's
 * files folder), which the feedback mail attaches.
 */
object FileHelper {
    fun getLogFile(context: Context): File {
        val file = LogFileManager.logFile ?: File(File(context.filesDir, "log"), LogFileManager.FILE_NAME)
        file.parentFile?.mkdirs()
        if (!file.exists()) file.createNewFile()
        return file
    }
}
