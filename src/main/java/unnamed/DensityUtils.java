/*
 * Converts dp to pixels and reports the screen's pixel width and height. Each call reads the
 * current display metrics from the context's resources.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversion from the context's display metrics.
 */
public final class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
