/*
 * Replaces LocationServices' client factory with a dynamic proxy of FusedLocationProviderClient
 * that forwards update requests to the host's LocationManager. requestLocationUpdates wraps the
 * app's LocationCallback in a LocationListener on the GPS provider and keeps it in a map keyed by
 * the callback. removeLocationUpdates looks that listener up and unregisters it. A location
 * simulated on the GPS provider thus reaches the callback on the looper the app passed.
 */
package com.telvetor.zyxelone;

import android.app.Activity;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for Google Play services' fused location provider, which the host has not: a
 * Robolectric shadow of LocationServices whose client hands the app's LocationCallback the
 * locations of Android's LocationManager (GPS provider) - the host's, set by the test with
 * shadowOf(locationManager).simulateLocation(..). Only the members the app calls: requestLocationUpdates
 * (request, callback, looper) and removeLocationUpdates(callback). Use with
 * {@code @Config(shadows = FusedLocationStandIn.class, instrumentedPackages = "com.google.android.gms.location")}.
 */
@Implements(LocationServices.class)
public class FusedLocationStandIn {
    /**
     * Both overloads build a new client on each call, and each client has its own callback map.
     */
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        // Removal searches only this client's map, so updates must be removed through the same
        // client that requested them.
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
                FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "requestLocationUpdates": {
                            LocationRequest request = (LocationRequest) args[0];
                            LocationCallback callback = (LocationCallback) args[1];
                            // Each LocationManager fix becomes a one-element LocationResult.
                            LocationListener listener = location ->
                                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                            listeners.put(callback, listener);
                            // The request's interval becomes the minimum time, and a minimum
                            // distance of 0 lets every simulated fix through, however close it is
                            // to the last one.
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                    request.getIntervalMillis(), 0f, listener, (Looper) args[2]);
                            // Both calls answer with a Task that has already succeeded with a null
                            // result.
                            return Tasks.forResult(null);
                        }
                        case "removeLocationUpdates": {
                            // A callback that was never registered, or was already removed, gives
                            // null, and nothing is unregistered.
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) locationManager.removeUpdates(listener);
                            return Tasks.forResult(null);
                        }
                        // Object's methods also reach the handler; identity-based answers let the
                        // proxy serve as a map key and be compared.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "FusedLocationStandIn client";
                        default:
                            // Any other client method throws, naming itself.
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
