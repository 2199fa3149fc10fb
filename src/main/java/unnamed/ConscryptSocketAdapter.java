/*
 * TLS adapter for OkHttp on Android Q and later. It turns on session tickets through the public
 * android.net.ssl.SSLSockets API and sets ALPN protocol names through SSLParameters.
 * createIfSupported builds it only when the Conscrypt parameters class loads.
 * configureTlsExtensions sets protocols on a socket before its handshake, and getSelectedProtocol
 * reads back the negotiated one.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

public class ConscryptSocketAdapter extends AndroidPlatform {
  public ConscryptSocketAdapter(Class<?> cls) {
    super(cls, null, null, null, null, null);
  }

  @Nullable
  public static Platform createIfSupported() {
    // A null result means unsupported: the platform is not Android, the SDK is below Q, or the
    // Conscrypt class is missing.
    if (!Platform.isAndroid()) {
      return null;
    }
    try {
      if (AndroidPlatform.getSdkInt() >= Build.VERSION_CODES.Q) {
        Class<?> cls = Class.forName("com.android.org.conscrypt.SSLParametersImpl");
        return new ConscryptSocketAdapter(cls);
      }
      return null;
    } catch (ReflectiveOperationException unused) {
      return null;
    }
  }

  public final void enableSessionTickets(SSLSocket sslSocket) {
    // The isSupportedSocket check is needed because setUseSessionTickets throws
    // IllegalArgumentException for sockets it does not support.
    if (SSLSockets.isSupportedSocket(sslSocket)) {
      SSLSockets.setUseSessionTickets(sslSocket, true);
    }
  }

  @Override
  public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) throws IOException {
    try {
      enableSessionTickets(sslSocket);
      SSLParameters sslParameters = sslSocket.getSSLParameters();
      List<String> protocolNames = Platform.alpnProtocolNames(protocols);
      sslParameters.setApplicationProtocols(protocolNames.toArray(new String[protocolNames.size()]));
      sslSocket.setSSLParameters(sslParameters);
    } catch (IllegalArgumentException e) {
      throw new IOException("Android internal error", e);
    }
  }

  @Override
  @Nullable
  public String getSelectedProtocol(SSLSocket sslSocket) {
    String applicationProtocol = sslSocket.getApplicationProtocol();
    // SSLSocket returns an empty string when no protocol was negotiated and null when none is
    // known yet; both map to null.
    if (applicationProtocol == null || applicationProtocol.isEmpty()) {
      return null;
    }
    return applicationProtocol;
  }
}
