/*
 * Logs every hostname it is asked about and accepts the connection only when that hostname exactly
 * equals AppConfig.defaultHost, using case-sensitive string equality.
 */
package com.telvetor.zyxelone.model.restful

import com.telvetor.zyxelone.util.AppConfig
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import unnamed.AppLogger

object TrustHostnameVerifier: HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        AppLogger.log("TrustHostnameVerifier", "hostname:$hostname")
        return hostname == AppConfig.defaultHost
    }

}
