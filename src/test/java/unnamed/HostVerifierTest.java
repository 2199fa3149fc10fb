/*
 * Checks that HostVerifier instances are equal only for the same non-empty host. It also checks
 * that verify asks the platform's default hostname verifier about the verifier's own configured
 * host, not about the hostname passed to it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostVerifierTest {
    @Test
    public void equalOnlyForTheSameNonEmptyHost() {
        assertEquals(new HostVerifier("a.example"), new HostVerifier("a.example"));
        assertNotEquals(new HostVerifier("a.example"), new HostVerifier("b.example"));
        assertNotEquals(new HostVerifier("a.example"), new HostVerifier(""));
        // A HostVerifier never equals a plain String of the same host, and one built with null is
        // not equal even to itself.
        assertNotEquals(new HostVerifier("a.example"), "a.example");
        HostVerifier empty = new HostVerifier(null);
        assertFalse(empty.equals(empty));
    }

    @Test
    public void verifiesItsOwnHostThroughThePlatformVerifier() {
        HostnameVerifier previous = HttpsURLConnection.getDefaultHostnameVerifier();
        String[] asked = new String[1];
        // Replaces the default verifier with one that records the hostname it is asked about and
        // accepts only "pinned.example". The finally block restores the original so later tests
        // see the usual verifier.
        HttpsURLConnection.setDefaultHostnameVerifier((hostname, session) -> {
            asked[0] = hostname;
            return "pinned.example".equals(hostname);
        });
        try {
            // The call passes "other.example" and still succeeds, because the platform verifier is
            // asked about "pinned.example".
            assertTrue(new HostVerifier("pinned.example").verify("other.example", null));
            assertEquals("pinned.example", asked[0]);
            // Here the configured host is "other.example", which the stub rejects, whatever
            // hostname is passed.
            assertFalse(new HostVerifier("other.example").verify("pinned.example", null));
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(previous);
        }
    }
}
