package com.telvetor.zyxelone

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs stubs/router/RouterStub.java (the stand-in router) on 127.0.0.1 for one test: HTTPS on 443,
 * the port that the app's https://<gateway> addresses use, and discovery on its default UDP port.
 */
class RouterStandIn(model: String) : AutoCloseable {
    private val process: Process = start(model)

    /**
     * Starts the stand-in, again while its ports are taken (another test run on this machine holds
     * them), for up to three minutes.
     */
    private fun start(model: String): Process {
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            val process = ProcessBuilder(
                File(System.getProperty("java.home"), "bin/java").path,
                "stubs/router/RouterStub.java", "--model", model, "--port", "443"
            ).redirectErrorStream(true).start()
            val output = process.inputStream.bufferedReader()
            while (true) {
                val line = output.readLine() ?: break
                if (line.startsWith("router stand-in")) {
                    Thread { output.forEachLine { } }.apply { isDaemon = true }.start()
                    return process
                }
            }
            process.waitFor()
            if (System.currentTimeMillis() > end) error("router stand-in did not start")
            Thread.sleep(1_000)
        }
    }

    override fun close() {
        process.destroy()
        process.waitFor(10, TimeUnit.SECONDS)
    }
}
