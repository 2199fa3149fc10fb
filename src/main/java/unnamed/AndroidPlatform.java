package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

import okhttp3.internal.platform.Platform;

/**
 * okhttp's platform on Android (okhttp keeps its own package-private): built from the platform's
 * Conscrypt classes and methods, and told the device's SDK level.
 */
public class AndroidPlatform extends Platform {
    public final Class<?> sslParametersClass;

    public AndroidPlatform(Class<?> sslParametersClass, Class<?> sslSocketClass, Method setUseSessionTickets,
                           Method setHostname, Method getAlpnSelectedProtocol, Method setAlpnProtocols) {
        this.sslParametersClass = sslParametersClass;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
