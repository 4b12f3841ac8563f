/*
 * Service component with a connectivity check and a helper that reads an HTTP response body into a
 * byte array. isNetworkConnected calls checkInitialized before it touches the context, while the
 * static readers need no instance state.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.measurement.internal.g;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class NetworkHelper extends ServiceComponent {
    public NetworkHelper(g host) {
        super(host);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        // A missing ConnectivityManager and no active network both report false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
                // Without permission the network counts as not connected.
            }
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static byte[] readBytes(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        byte[] byteArray;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            // Reads in 1024-byte chunks; a 2500-byte body might arrive as 1024, 1024 and 452 bytes
            // before read returns -1.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // Any non-positive count ends the loop, not only -1 at end of stream.
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byteArray = byteArrayOutputStream.toByteArray();
                    break;
                }
            }
        } catch (Throwable th) {
            // The stream is closed on both paths: here before rethrowing, and after the loop on
            // success.
            if (inputStream != null) {
                inputStream.close();
            }
            throw th;
        }
        inputStream.close();
        return byteArray;
    }

    public static byte[] readResponse(NetworkHelper networkHelper, HttpURLConnection httpURLConnection) throws IOException {
        // Delegates straight to readBytes.
        return readBytes(httpURLConnection);
    }
}
