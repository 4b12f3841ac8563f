package com.telvetor.zyxelone

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs stubs/speedtest/SpeedTestStub.java (the stand-in speed-test service) on a free port of
 * 127.0.0.1 for one test and points the settings speedtest.configUrl and speedtest.serverListUrl
 * at it. They keep pointing there after close, so a closed stand-in is a service that can't be
 * reached. Counts the bytes it reports moving.
 */
class SpeedTestStandIn : AutoCloseable {
    private val process: Process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path, "stubs/speedtest/SpeedTestStub.java", "--port", "0"
    ).redirectErrorStream(true).start()
    val port: Int

    @Volatile var downloadedBytes = 0L
        private set
    @Volatile var uploadedBytes = 0L
        private set

    init {
        val output = process.inputStream.bufferedReader()
        while (true) {
            val line = output.readLine() ?: error("speed-test stand-in did not start")
            val match = Regex("""^speed-test stand-in on http://127\.0\.0\.1:(\d+)/""").find(line)
            if (match != null) {
                port = match.groupValues[1].toInt()
                break
            }
        }
        Thread {
            runCatching { output.forEachLine { line ->
                Regex("""^(download|upload) .*: (\d+) bytes""").find(line)?.let {
                    if (it.groupValues[1] == "download") downloadedBytes += it.groupValues[2].toLong()
                    else uploadedBytes += it.groupValues[2].toLong()
                }
            } }
        }.apply { isDaemon = true }.start()
        System.setProperty("speedtest.configUrl", "http://127.0.0.1:$port/speedtest-config.php")
        System.setProperty("speedtest.serverListUrl", "http://127.0.0.1:$port/speedtest-servers-static.php")
    }

    override fun close() {
        process.destroy()
        process.waitFor(10, TimeUnit.SECONDS)
    }
}
