/*
 * Supplies a singleton X509TrustManager whose client and server check methods return without
 * throwing for any chain, and which reports an empty list of accepted issuers.
 */
package com.telvetor.zyxelone.model.restful

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

object TrustCerts: X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String) {

    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String) {

    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }

}
