package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong

/**
 * Measures one download or upload phase: the workers add the bytes they move, and the meter
 * reports bytes over elapsed time, in Mbps, to the listener on the main thread every second and
 * once more when the phase stops.
 */
class SpeedMeter(private val listener: SpeedTestListener) {
    private val handler = Handler(Looper.getMainLooper())
    private var startTime: Long = 0
    private var downloadSpeed: Double = 0.0
    private var uploadSpeed: Double = 0.0

    private val downloadTick = object : Runnable {
        override fun run() {
            listener.onDownloadResult(currentRate(downloadedBytes), false)
            handler.postDelayed(this, REPORT_INTERVAL_MS)
        }
    }

    private val uploadTick = object : Runnable {
        override fun run() {
            listener.onUploadResult(currentRate(uploadedBytes), false)
            handler.postDelayed(this, REPORT_INTERVAL_MS)
        }
    }

    fun startDownload() {
        downloadedBytes.set(0)
        startTime = SystemClock.elapsedRealtime()
        UploadPathProvider.setDownloading(true)
        handler.postDelayed(downloadTick, REPORT_INTERVAL_MS)
    }

    fun stopDownload() {
        handler.removeCallbacks(downloadTick)
        downloadSpeed = currentRate(downloadedBytes)
    }

    fun getDownloadSpeed(): Double = downloadSpeed

    fun startUpload() {
        uploadedBytes.set(0)
        startTime = SystemClock.elapsedRealtime()
        UploadPathProvider.setUploading(true)
        handler.postDelayed(uploadTick, REPORT_INTERVAL_MS)
    }

    fun stopUpload() {
        handler.removeCallbacks(uploadTick)
        uploadSpeed = currentRate(uploadedBytes)
    }

    fun getUploadSpeed(): Double = uploadSpeed

    private fun currentRate(bytes: AtomicLong): Double =
        rateMbps(bytes.get(), SystemClock.elapsedRealtime() - startTime)

    companion object {
        private const val REPORT_INTERVAL_MS = 1000L
        private val downloadedBytes = AtomicLong()
        private val uploadedBytes = AtomicLong()

        // Bytes count only while their phase runs, that is between the meter's start and the end of the phase.
        fun addDownloadedBytes(count: Int) {
            if (UploadPathProvider.isDownloading()) downloadedBytes.addAndGet(count.toLong())
        }

        fun addUploadedBytes(count: Int) {
            if (UploadPathProvider.isUploading()) uploadedBytes.addAndGet(count.toLong())
        }

        // Megabits (10^6 bits) per second.
        fun rateMbps(bytes: Long, elapsedMs: Long): Double =
            if (elapsedMs <= 0) 0.0 else bytes * 8 / 1_000_000.0 / (elapsedMs / 1000.0)
    }
}
