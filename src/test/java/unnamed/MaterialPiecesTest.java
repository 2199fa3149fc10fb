/*
 * Robolectric tests for the Material shape, progress-indicator, overlay and text-field helpers,
 * run under a Material Components light theme. outline() builds a shape path for a 100x60
 * rectangle with 10-pixel corners and turns it into a Region, so the tests can probe single pixels
 * inside and outside the corners. The class uses Robolectric's native graphics mode, in which Path
 * and Region run the real Android graphics code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialPiecesTest {
    /**
     * The views read Material attributes and dimensions, and TextInputLayout requires a Material
     * Components theme, so the application context is wrapped in one.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light);

    private static Region outline(int cornerFamily) {
        Path path = new Path();
        ShapeAppearanceModel model = ShapeAppearanceModel.builder().setAllCorners(cornerFamily, 10f).build();
        // Scale 1 keeps the path in the pixel units of the 100x60 bounds; the path passed in
        // receives the outline.
        ShapePathProvider.getInstance().buildShapePathNoListener(model, 1f, new RectF(0, 0, 100, 60), path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Rounded or cut, the corners leave all four edges touched, so the bounds still equal the
        // full rectangle.
        assertEquals(new RectF(0, 0, 100, 60), bounds);
        Region region = new Region();
        // Clipping to the same rectangle turns the path into pixels that contains() can test.
        region.setPath(path, new Region(0, 0, 100, 60));
        return region;
    }

    @Test
    public void outlinesFollowTheCorners() {
        Region rounded = outline(CornerFamily.ROUNDED);
        assertTrue(rounded.contains(50, 30));
        // (50,1) lies on the straight top edge, while (1,1) is about 12.7 pixels from the corner
        // arc's center (10,10), outside its radius of 10.
        assertTrue(rounded.contains(50, 1));
        assertFalse(rounded.contains(1, 1));
        Region cut = outline(CornerFamily.CUT);
        // A cut corner keeps only points with x + y of at least 10: (2,2) sums to 4, (8,8) to 16,
        // and (97,57) is 3 + 3 = 6 from the opposite corner, so it is cut too.
        assertFalse(cut.contains(2, 2));
        assertFalse(cut.contains(97, 57));
        assertTrue(cut.contains(8, 8));
    }

    @Test
    public void circularIndicatorReadsItsAttributes() {
        // With no AttributeSet the values come from the theme's medium-size dimensions, and the
        // direction defaults to 0.
        CircularProgressIndicatorView defaults = new CircularProgressIndicatorView(context, null);
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_circular_size_medium), defaults.indicatorSize);
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_circular_inset_medium), defaults.indicatorInset);
        assertEquals(0, defaults.indicatorDirection);

        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.trackThickness, "8px")
                .addAttribute(R.attr.indicatorSize, "10px")
                .addAttribute(R.attr.indicatorInset, "3px")
                .addAttribute(R.attr.indicatorDirectionCircular, "counterclockwise")
                .build();
        CircularProgressIndicatorView given = new CircularProgressIndicatorView(context, attrs);
        assertEquals(8, given.trackThickness);
        // The 10px indicatorSize is expected back as 16, which is twice the 8px track thickness.
        assertEquals(16, given.indicatorSize);
        assertEquals(3, given.indicatorInset);
        // "counterclockwise" is expected to map to direction 1.
        assertEquals(1, given.indicatorDirection);
    }

    @Test
    public void overlayAddsAndRemovesDrawables() {
        FrameLayout view = new FrameLayout(context);
        ColorDrawable drawable = new ColorDrawable();
        ViewOverlayAdapter overlay = new ViewOverlayAdapter(view);
        overlay.add(drawable);
        // Adding the drawable sets its callback, and removing it clears the callback back to null.
        assertNotNull(drawable.getCallback());
        overlay.remove(drawable);
        assertNull(drawable.getCallback());
    }

    @Test
    public void tearDownClearsTheEndIconClick() {
        TextInputLayout layout = new TextInputLayout(context);
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        layout.setEndIconOnClickListener(v -> { });
        View endIcon = layout.findViewById(R.id.text_input_end_icon);
        assertTrue(endIcon.hasOnClickListeners());
        // tearDown is expected to remove the listener from the end icon view itself, which the
        // test checks directly.
        new TextInputClearer(layout).tearDown();
        assertFalse(endIcon.hasOnClickListeners());
    }
}
