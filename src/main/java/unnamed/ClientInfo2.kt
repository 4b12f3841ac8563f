package unnamed

/** A connected client drawn under its router or extender in the topology tree. */
data class ClientInfo2(
    val hostName: String,
    val currentHostName: String,
    val macAddress: String,
    val ipAddress: String,
    val rssi: String,
    val connectType: String
)
