/*
 * Hostname verifier bound to one host given at construction.
 */
package unnamed;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HostVerifier implements HostnameVerifier {

    public String host;

    public HostVerifier(String host) {
        this.host = host;
    }

    @Override
    public boolean equals(Object obj) {
        if(TextUtils.isEmpty(host)) {
            return false;
        }
        if(obj instanceof HostVerifier) {
            String otherHost = ((HostVerifier) obj).host;
            if(TextUtils.isEmpty(otherHost)) {
                return false;
            }
            return host.equals(otherHost);
        }
        return false;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
        return hv.verify(host, session);
    }
}
