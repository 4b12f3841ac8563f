package unnamed

/**
 * What DeviceFinder reports: each answer to its discovery with the sender's address, then the end
 * of the round.
 */
interface ServerCallback {
    fun responseReceived(ip: String, data: String)
    fun responseReceivedDone()
}
