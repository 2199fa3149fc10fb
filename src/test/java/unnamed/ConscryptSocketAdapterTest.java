/*
 * Runs ConscryptSocketAdapter on a plain JVM. createIfSupported returns null there, yet an adapter
 * built with Object.class still writes ALPN names onto a JDK SSLSocket and reports no selected
 * protocol.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.security.Provider;
import java.security.Security;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.junit.Test;

/** Off Android, on the JDK's own TLS sockets. */
public class ConscryptSocketAdapterTest {
    @Test
    public void conscryptAdapterSetsTheAlpnNames() throws Exception {
        assertNull(ConscryptSocketAdapter.createIfSupported());
        // Earlier Robolectric tests in this JVM may have installed their own security providers
        // first; the JDK's TLS needs its own.
        List<Provider> installed = List.of(Security.getProviders());
        // Providers from unnamed modules, which come from the classpath rather than the JDK's own
        // modules, are removed so SunJSSE can build the socket. The finally block puts them back
        // at their old positions; positions are 1-based, hence indexOf + 1.
        installed.stream().filter(p -> !p.getClass().getModule().isNamed()).forEach(p -> Security.removeProvider(p.getName()));
        SSLSocket socket;
        try {
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(null, null, null);
            socket = (SSLSocket) context.getSocketFactory().createSocket();
        } finally {
            installed.stream().filter(p -> Security.getProvider(p.getName()) == null)
                    .forEach(p -> Security.insertProviderAt(p, installed.indexOf(p) + 1));
        }
        ConscryptSocketAdapter adapter = new ConscryptSocketAdapter(Object.class);
        // Protocol.HTTP_2 becomes "h2" and HTTP_1_1 becomes "http/1.1", in the order given.
        adapter.configureTlsExtensions(socket, "example.test", List.of(Protocol.HTTP_2, Protocol.HTTP_1_1));
        assertArrayEquals(new String[]{"h2", "http/1.1"}, socket.getSSLParameters().getApplicationProtocols());
        // No handshake has taken place, so no protocol has been chosen yet.
        assertNull(adapter.getSelectedProtocol(socket));
    }
}
