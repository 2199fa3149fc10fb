package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

/**
 * Base of a progress indicator's spec: reads the track thickness from the indicator's attributes
 * (Material's default when absent); subclasses read their own and then initialize.
 */
public abstract class BaseIndicatorSpec {
    public int trackThickness;

    public BaseIndicatorSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int defaultThickness = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(
                context, attrs, R.styleable.BaseProgressIndicator, defStyleAttr, defStyleRes);
        trackThickness = MaterialResources.getDimensionPixelSize(
                context, attributes, R.styleable.BaseProgressIndicator_trackThickness, defaultThickness);
        attributes.recycle();
    }

    public abstract void initialize();
}
