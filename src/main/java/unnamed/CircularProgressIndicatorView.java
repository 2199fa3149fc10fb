/*
 * Reads the circular progress-indicator settings from XML attributes and the theme, on top of the
 * base indicator settings: size, inset and direction. Defaults come from Material's medium
 * dimensions and default style, and the size is kept large enough for the track.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.resources.MaterialResources;

public final class CircularProgressIndicatorView extends BaseIndicatorSpec {
    public int indicatorInset;
    public int indicatorSize;

   public int indicatorDirection;

   public CircularProgressIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(
              context,
              attrs,
              defStyleAttr,
              defStyleRes);
      // The medium Material dimensions are the fallbacks when the attributes are absent.
      int indicatorSize =
              context.getResources()
                      .getDimensionPixelSize(R.dimen.mtrl_progress_circular_size_medium);
      int indicatorInset =
              context.getResources()
                      .getDimensionPixelSize(R.dimen.mtrl_progress_circular_inset_medium);
      // The typed array is recycled after the three reads, so any further attribute read must come
      // before recycle.
      TypedArray attributes =
              ThemeEnforcement.obtainStyledAttributes(
                      context,
                      attrs,
                      R.styleable.CircularProgressIndicator,
                      defStyleAttr,
                      defStyleRes);
      // trackThickness is a base-class field read after the base constructor has run. The size is
      // raised to at least twice it, so with a 4 px track a 6 px size becomes 8 px.
      this.indicatorSize =
              Math.max(
                      MaterialResources.getDimensionPixelSize(
                              context,
                              attributes,
                              R.styleable.CircularProgressIndicator_indicatorSize,
                              indicatorSize),
                      trackThickness * 2);
      this.indicatorInset =
              MaterialResources.getDimensionPixelSize(
                      context,
                      attributes,
                      R.styleable.CircularProgressIndicator_indicatorInset,
                      indicatorInset);
      // Direction 0 is used when the attribute is unset.
      this.indicatorDirection =
              attributes.getInt(
                      R.styleable.CircularProgressIndicator_indicatorDirectionCircular, 0);
      attributes.recycle();
      // initialize is empty in this class, so this call has no effect.
      this.initialize();
   }

   @Override
   public void initialize() {
   }

   public CircularProgressIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
      // Falls back to the Material circular indicator's default style resource.
      this(context, attrs, defStyleAttr, CircularProgressIndicator.DEF_STYLE_RES);
   }

   public CircularProgressIndicatorView(Context context, AttributeSet attrs) {
      // Uses the theme attribute circularProgressIndicatorStyle as the default style.
      this(context, attrs, R.attr.circularProgressIndicatorStyle);
   }

}
