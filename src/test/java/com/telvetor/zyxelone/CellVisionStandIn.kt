package com.telvetor.zyxelone

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs stubs/cellvision/CellVisionStub.java (the stand-in cell-coverage service, data file
 * stubs/cellvision/cells.json) on 127.0.0.1:8095 for one test, where the setting
 * cellvision.baseUrl (pom.xml) points the app.
 */
class CellVisionStandIn : AutoCloseable {
    private val process: Process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path,
        "-cp", System.getProperty("java.class.path").split(File.pathSeparator).first { "/gson-" in it },
        "stubs/cellvision/CellVisionStub.java", "--port", "8095"
    ).redirectErrorStream(true).start()

    init {
        val output = process.inputStream.bufferedReader()
        while (output.readLine()?.startsWith("cell-coverage stand-in on ") != true) {
            check(process.isAlive) { "cell-coverage stand-in did not start" }
        }
        Thread { runCatching { output.forEachLine { } } }.apply { isDaemon = true }.start()
    }

    override fun close() {
        process.destroy()
        process.waitFor(10, TimeUnit.SECONDS)
    }
}
