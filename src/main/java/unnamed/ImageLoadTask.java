/*
 * Downloads one image URL on an AsyncTask background thread, then sets the bitmap on an ImageView.
 * The view is held only through a SoftReference, so it can still be reclaimed while the request
 * runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoadTask extends AsyncTask {
    public SoftReference<ImageView> imageRef;

    public ImageLoadTask(ImageView imageView) {
        imageRef = new SoftReference<>(imageView);
    }

    /**
     * Only the first argument is used. Returns null for a null URL, a non-200 response, or any
     * failure while connecting or decoding.
     */
    public Bitmap downloadBitmap(String... params) {
        String url = params[0];
        if (url == null) {
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream inputStream = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(inputStream);
                } finally {
                    conn.disconnect();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If the soft reference has been cleared, the bitmap is dropped silently; a null bitmap is
     * only logged.
     */
    public void showBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            if (imageRef.get() != null) {
                imageRef.get().setImageBitmap(bitmap);
            }
        } else {
            MediationApiLog.i("download Image", "Error download Image fail...");
        }
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // Passes objects[0] as a one-element varargs array; a non-String first argument fails the
        // cast.
        return downloadBitmap((String) objects[0]);
    }

    @Override
    public void onPostExecute(Object o) {
        showBitmap((Bitmap) o);
    }
}
