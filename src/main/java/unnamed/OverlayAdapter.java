package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Draws drawables above a view's content.
 */
public interface OverlayAdapter {
    void add(Drawable drawable);

    void remove(Drawable drawable);
}
