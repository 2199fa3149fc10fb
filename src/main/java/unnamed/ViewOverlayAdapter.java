/*
 * Adapts a View's ViewOverlay to Material's ViewOverlayImpl, forwarding drawable adds and removes
 * to that overlay.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import com.google.android.material.internal.ViewOverlayImpl;

public class ViewOverlayAdapter implements ViewOverlayImpl {
    public final ViewOverlay overlay;


    /**
     * The overlay is fetched once, at construction, and reused.
     */
    public ViewOverlayAdapter(View view) {
        overlay = view.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }

}
