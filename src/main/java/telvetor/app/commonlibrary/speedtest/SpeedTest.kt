/*
 * Runs a timed network speed test for a listener. Server discovery comes back through the
 * ServerCallback2 methods, which store the list and the best server. The download and upload
 * phases each start ten workers against one server URL, plus a SpeedMeter that reports to the
 * listener. Each phase also starts a CountDownTimer on the main thread, and when it expires
 * finishDownload or finishUpload stops the meter, reports the speed and stops the workers. A
 * server must be known, as bestServer in multi-task mode or as selectedServer otherwise, before a
 * phase starts, because both paths force-unwrap it.
 */
package telvetor.app.commonlibrary.speedtest

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Message
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DownloadWorker
import unnamed.ServerCallback2
import unnamed.ServerConfig
import unnamed.SpeedMeter
import unnamed.SpeedTestListener
import unnamed.UploadPathProvider
import unnamed.UploadWorker

class SpeedTest(private val listener: SpeedTestListener, private val activity: Activity) : ServerCallback2 {
    /**
     * Passes the progress value from the server fetch to the listener unchanged.
     */
    override fun onProgress(progress: Int) {
        speedlistener.onProgress(progress)
    }

    /**
     * Keeps the discovered list and best server; in multi-task runs the best server is the target
     * that getAutoSelectedServer hands to the workers.
     */
    override fun onServersReady(serverList: ArrayList<ServerConfig>?, bestServer: ServerConfig?) {
        this.serverList = serverList
        setBestServer(bestServer = bestServer)
        this.bestServer = bestServer
        speedlistener.onServerListReady(this.serverList, bestServer)
    }

    /**
     * Passes the error code to the listener without handling it here.
     */
    override fun onFailure(errorCode: Int) {
        speedlistener.onError(errorCode)
    }

    /**
     * Shared by every instance: each new SpeedTest overwrites speedlistener in init, so callbacks
     * from any instance reach the listener of the last one constructed.
     */
    companion object {
        lateinit var speedlistener: SpeedTestListener
        var defaultTaskCount: Int = 10
        var emptySpeedText = "  - -  Mbps"
        var zeroSpeedText = "0.00 Mbps"
        var maxServers = 10
        var retryCount = 5
        var timeoutSeconds = 180
        var emptyValueText = "  - -  "
    }

    private var serverList: ArrayList<ServerConfig>? = null
    private var downloadTask: SpeedMeter? = null
    private var uploadTask: SpeedMeter? = null
    private var downloadCounter = 0
    private var uploadCounter = 0
    private var multiTask: Boolean = false
    private var bestServer: ServerConfig? = null
    private var selectedServer: ServerConfig? = null
    private var serverTask: GetServerTask? = null
    private var downloadTimer: CountDownTimer? = null
    private var uploadTimer: CountDownTimer? = null
    private var parseTimer: CountDownTimer? = null
    /**
     * Sets the number of workers per phase; because each worker gets its own fixed pool of 10
     * threads, one phase can create up to 100 pool threads.
     */
    private val threadsPerTest = 10
    private val downloadTasks = ArrayList<DownloadWorker>()
    private val uploadTasks = ArrayList<UploadWorker>()
    /**
     * Sets the phase length; with an 11000 ms timer and a 1000 ms tick, onFinish ends the phase
     * after about 11 seconds.
     */
    private var downloadDurationMs = 11000
    private var uploadDurationMs = 11000
    private val parseTimeoutMs = 1000
    private var defaultServerHost = "192.168.1.1"

    /**
     * Builds a File from cacheDir with an empty child name and creates the directory if it is
     * absent.
     */
    fun getCacheDirectory(context: Context): File {
        val cacheDirectory = File(context.cacheDir, "")

        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdir()
        }
        return cacheDirectory
    }

    // Starts the countdown of a test phase: 2 download, 3 upload, 4 server parsing.
    fun handleMessage(message: Message) {
        // Starts no timer for any other message.what value.
        when (message.what) {
            // Keeps the timer reference so that finishDownload can cancel it when it is called
            // before the countdown ends.
            2 -> downloadTimer = object : CountDownTimer(downloadDurationMs.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    finishDownload()
                }
            }.start()

            3 -> uploadTimer = object : CountDownTimer(uploadDurationMs.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    finishUpload()
                }
            }.start()

            4 -> {
                parseTimer = object : CountDownTimer(parseTimeoutMs.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                    }
                }.start()
            }
        }
    }

    /**
     * Runs after the property initializers: it registers the listener and points the server-list
     * and image paths into the cache directory.
     */
    init {
        speedlistener = listener
        UploadPathProvider.apply {
            setServerListPath("${getCacheDirectory(activity.applicationContext).absolutePath}/server_list.xml")
            setImagePath("${getCacheDirectory(activity.applicationContext).absolutePath}/random_image.jpg")
        }
    }

    fun setBestServer(bestServer: ServerConfig?) {
        this.bestServer = bestServer
    }

    fun setMultiTask(multi: Boolean) {
        multiTask = multi
    }

    fun setDownloadSize(downloadSize: Int) {
        UploadPathProvider.setDownloadSize(downloadSize)
    }

    fun setUploadSize(uploadSize: Int) {
        UploadPathProvider.setUploadSize(uploadSize)
    }

    /**
     * Posts the timer start to the main dispatcher, so the countdown may begin after this method
     * has already created the workers. Workers and the meter are created only when the test mode
     * is 1.
     */
    fun startDownload() {
        val message = Message()
        message.what = 2
        CoroutineScope(Dispatchers.Main).launch {
            handleMessage(message)
        }
        downloadTasks.clear()

        if (UploadPathProvider.getTestMode() == 1) {
            if (multiTask) {
                for (i in 0 until threadsPerTest) {
                    val task = DownloadWorker()
                    task.setTaskName("Task${i + 1}")
                    downloadTasks.add(task)
                    // Gives each worker a newly created pool of 10 threads and the URL of the best
                    // server.
                    task.start(Executors.newFixedThreadPool(10), getAutoSelectedServer()!!.getUrl())
                }
            } else {
                for (i in 0 until threadsPerTest) {
                    val task = DownloadWorker()
                    task.setTaskName("Task${i + 1}")
                    downloadTasks.add(task)
                    task.start(Executors.newFixedThreadPool(10), selectedServer!!.getUrl())
                }
            }
            // Creates the meter after all workers have been started, and finishDownload later
            // reads the speed from it.
            downloadTask = SpeedMeter(speedlistener).apply {
                startDownload()
            }
        }
    }

    /**
     * Starts the server fetch on the main dispatcher, only in test mode 1; results come back to
     * this instance through onServersReady, onProgress or onFailure.
     */
    fun startParseServer() {
        if (UploadPathProvider.getTestMode() == 1) {
            CoroutineScope(Dispatchers.Main).launch {
                GetServerTask(activity).apply {
                    setListener(this@SpeedTest)
                    executeAsyncTask()
                }
            }
        }
    }

    /**
     * Follows the same steps as startDownload, but with UploadWorker, the upload timer and the
     * meter's upload mode.
     */
    fun startUpload() {
        val message = Message()
        message.what = 3
        CoroutineScope(Dispatchers.Main).launch {
            handleMessage(message)
        }
        uploadTasks.clear()

        if (UploadPathProvider.getTestMode() == 1) {
            if (multiTask) {
                for (i in 0 until threadsPerTest) {
                    val task = UploadWorker()
                    task.setTaskName("Task${i + 1}")
                    uploadTasks.add(task)
                    task.start(Executors.newFixedThreadPool(10), getAutoSelectedServer()!!.getUrl())
                }
            } else {
                for (i in 0 until threadsPerTest) {
                    val task = UploadWorker()
                    task.setTaskName("Task${i + 1}")
                    uploadTasks.add(task)
                    task.start(Executors.newFixedThreadPool(10), selectedServer!!.getUrl())
                }
            }
            uploadTask = SpeedMeter(speedlistener).apply {
                startUpload()
            }
        }
    }

    /**
     * Returns whichever server was stored last by onServersReady or setBestServer, or null if
     * neither has run.
     */
    fun getAutoSelectedServer(): ServerConfig? {
        return bestServer
    }

    /**
     * Called by the download timer's onFinish or directly by a caller. Cancelling the timer first
     * stops a direct call from being followed by a second finish when the timer runs out.
     */
    fun finishDownload() {
        downloadTimer?.cancel()
        downloadTask!!.let {
            it.stopDownload()
            speedlistener.onDownloadResult(it.getDownloadSpeed(), true)
            downloadCounter = 0
            UploadPathProvider.setDownloading(false)
            // Stops the workers under the same test-mode condition that created them.
            if (UploadPathProvider.getTestMode() == 1) {
                for (i in 0 until downloadTasks.size) {
                    downloadTasks[i].stop()
                }
            }
        }
    }

    /**
     * Ends the upload phase in the same order as finishDownload: cancel the timer, stop the meter,
     * report its speed, clear the uploading flag, then stop the workers in test mode 1.
     */
    fun finishUpload() {
        uploadTimer?.cancel()
        uploadTask!!.let {
            it.stopUpload()
            speedlistener.onUploadResult(it.getUploadSpeed(), true)
            uploadCounter = 0
            UploadPathProvider.setUploading(false)
            if (UploadPathProvider.getTestMode() == 1) {
                for (i in 0 until uploadTasks.size) {
                    uploadTasks[i].stop()
                }
            }
        }
    }
}
