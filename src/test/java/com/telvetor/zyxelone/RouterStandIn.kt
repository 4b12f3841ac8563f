package com.telvetor.zyxelone

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs stubs/router/RouterStub.java (the stand-in router) on 127.0.0.1 for one test: HTTPS on 443,
 * the port that the app's https://<gateway> addresses use, and discovery on its default UDP port.
 */
class RouterStandIn(model: String) : AutoCloseable {
    private val process: Process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path,
        "stubs/router/RouterStub.java", "--model", model, "--port", "443"
    ).redirectErrorStream(true).start()

    init {
        val output = process.inputStream.bufferedReader()
        while (true) {
            val line = output.readLine() ?: error("router stand-in did not start")
            if (line.startsWith("router stand-in")) break
        }
        Thread { output.forEachLine { } }.apply { isDaemon = true }.start()
    }

    override fun close() {
        process.destroy()
        process.waitFor(10, TimeUnit.SECONDS)
    }
}
