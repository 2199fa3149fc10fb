/*
 * Abstract contract for a layout behavior inside a CoordinatorLayout. Subclasses say whether a
 * view scrolls and report view and parent offsets. They read and write start and end margins,
 * expose start and end offsets, scroll range and min and max bounds, give a scale per index, and
 * decide whether a fling with given velocities is handled. No state or call order is set here;
 * each subclass defines its own.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehaviorDelegate {
  public abstract boolean isViewScrollable(View view);
  public abstract <V extends View> int getViewOffset(V view);
  public abstract int getParentOffset(CoordinatorLayout coordinatorLayout);

  public abstract void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int startOffset, int endOffset);
  public abstract int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams);
  public abstract int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams);
  public abstract void setStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int startMargin);

  public abstract int getStartOffset();
  public abstract int getEndOffset();
  public abstract int getScrollRange();

  public abstract int getMinOffset();
  public abstract int getMaxOffset();

  public abstract float getScaleForIndex(int index);

  public abstract boolean shouldDispatchFling(float velocityX, float velocityY);
  public abstract boolean canFlingView(View view, float velocityX);
  public abstract boolean canFling(float velocityX);
}
