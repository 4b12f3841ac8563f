/*
 * Makes the app under Robolectric see the phone on a Wi-Fi network. start registers Wi-Fi
 * capabilities for one shadow network, then a daemon thread, every 50 ms, rebuilds the network's
 * link properties from address and calls onAvailable once on each network callback the app has
 * registered. The returned AutoCloseable stops that loop.
 */
package com.telvetor.zyxelone.extender

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import com.telvetor.zyxelone.AppUnderTest
import java.net.InetAddress
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The phone's Wi-Fi network as the host reports it: a Wi-Fi network with [address], announced to
 * every network callback the app registers (Robolectric's ConnectivityManager announces none).
 */
object PhoneWifi {
    /**
     * The polling thread reads this on every pass, so a test may change it while the loop runs; a
     * value that does not resolve throws out of the thread and ends the announcing.
     */
    @Volatile var address = "192.168.1.11"

    /** Announces the network until closed. */
    fun start(): AutoCloseable {
        var running = true
        val connectivity = AppUnderTest.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = ShadowNetwork.newInstance(7)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        Thread {
            // Holds the callbacks already told. retainAll drops those the app has unregistered, so
            // a callback registered again is announced again, while one that stays registered
            // hears onAvailable only once.
            val announced = HashSet<ConnectivityManager.NetworkCallback>()
            while (running) {
                try {
                    val link = ReflectionHelpers.callConstructor(LinkProperties::class.java)
                    val linkAddress = ReflectionHelpers.callConstructor(LinkAddress::class.java,
                        ClassParameter.from(InetAddress::class.java, InetAddress.getByName(address)), ClassParameter.from(Int::class.javaPrimitiveType, 24))
                    ReflectionHelpers.callInstanceMethod<Any>(link, "addLinkAddress", ClassParameter.from(LinkAddress::class.java, linkAddress))
                    shadowOf(connectivity).setLinkProperties(network, link)
                    val callbacks = shadowOf(connectivity).networkCallbacks.toList()
                    announced.retainAll(callbacks.toSet())
                    for (callback in callbacks) if (announced.add(callback)) callback.onAvailable(network)
                } catch (e: ConcurrentModificationException) {
                }
                Thread.sleep(50)
            }
        }.apply { isDaemon = true }.start()
        // This only ends the loop after its current pass; no callback is told that the network is
        // lost.
        return AutoCloseable { running = false }
    }
}
