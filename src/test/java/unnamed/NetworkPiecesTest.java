/*
 * Robolectric tests for ImageLoadTask and for BdSdk's one-time initialization. load() starts the
 * task on a URL, blocks on get() until the background work ends, and then idles the main looper so
 * that anything the task posted there runs before the view is checked. The image test serves a
 * generated 3x2 PNG from a JDK HttpServer on the loopback address. It also checks that a missing
 * path or an unparseable URL leaves the view without a drawable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class NetworkPiecesTest {
    private static ImageView load(String url) throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoadTask task = new ImageLoadTask(view);
        task.execute(url);
        task.get();
        // get() only waits for the background part; the view is updated through the main looper,
        // which must be run before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loadsAnImageFromTheServerIntoTheView() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, read back below through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/image.png", exchange -> {
            // The exact byte count is sent as the content length before the body is written.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ImageView view = load(base + "/image.png");
            assertEquals(3, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
            assertNull(load(base + "/missing.png").getDrawable());
            assertNull(load("not a url").getDrawable());
        } finally {
            // Stopping with no delay frees the port even when an assertion above failed.
            server.stop(0);
        }
    }

    @Test
    public void bdSdkTakesOnlyTheFirstCompleteAppInfo() {
        // A fresh instance resets the static singleton, so no earlier state can leave it
        // initialized.
        BdSdk.instance = new BdSdk();
        // An AppInfo whose second value is empty is expected to be refused, leaving the SDK
        // uninitialized and getAppInfo null.
        BdSdk.init(new AppInfo("key", ""));
        assertEquals(false, BdSdk.instance.initialized);
        assertNull(BdSdk.getAppInfo());
        AppInfo first = new AppInfo("key", "https://redirect.test/");
        BdSdk.init(first);
        // After a successful init a second complete AppInfo is ignored and the first is kept.
        BdSdk.init(new AppInfo("other", "https://other.test/"));
        assertEquals(first, BdSdk.getAppInfo());
    }
}
