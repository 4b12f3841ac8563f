package com.telvetor.zyxelone

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs stubs/router/RouterStub.java (the stand-in router) on 127.0.0.1 for one test: HTTPS on 443,
 * the port that the app's https://<gateway> addresses use, and discovery on its default UDP port.
 * [state] replaces the model's seed state; [options] are further start options (e.g. `--wps fail`). While another run on this machine holds the ports, it
 * tries again for up to two minutes.
 */
class RouterStandIn(model: String, state: File? = null, options: List<String> = emptyList()) : AutoCloseable {
    /** The stand-in's log lines after its start, one per request ("GET /path?query -> 200"). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private val process: Process = start(
        listOf(File(System.getProperty("java.home"), "bin/java").path, "stubs/router/RouterStub.java", "--model", model, "--port", "443") +
            (state?.let { listOf("--state", it.path) } ?: emptyList()) + options
    )

    private fun start(command: List<String>): Process {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            val process = ProcessBuilder(command).redirectErrorStream(true).start()
            val output = process.inputStream.bufferedReader()
            while (true) {
                val line = output.readLine() ?: break
                if (line.startsWith("router stand-in")) {
                    Thread { output.forEachLine { requests.add(it) } }.apply { isDaemon = true }.start()
                    return process
                }
            }
            process.waitFor(10, TimeUnit.SECONDS)
            if (System.currentTimeMillis() > end) error("router stand-in did not start")
            Thread.sleep(1_000)
        }
    }

    /** Runs [body] with the stand-in paused (SIGSTOP): requests wait unanswered until it ends. */
    fun whilePaused(body: () -> Unit) {
        signal("STOP")
        try {
            body()
        } finally {
            signal("CONT")
        }
    }

    private fun signal(name: String) {
        ProcessBuilder("kill", "-$name", process.pid().toString()).start().waitFor()
    }

    override fun close() {
        process.destroy()
        process.waitFor(10, TimeUnit.SECONDS)
    }
}
