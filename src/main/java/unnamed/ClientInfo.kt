package unnamed

/** The client as the speed-test config describes it: address, place (latitude, longitude) and ISP. */
data class ClientInfo(val ip: String, val latM: String, val lonM: String, val isp: String)
