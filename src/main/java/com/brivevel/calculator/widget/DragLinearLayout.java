/*
 * Takes over a touch sequence from its children once the pointer moves more than 25 px on either
 * axis from where it went down, so the layout itself receives the rest of the drag. eventX and
 * eventY hold that down position.
 */
package com.brivevel.calculator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public final class DragLinearLayout extends LinearLayout {

    public float eventX;

    public float eventY;

    public final float getEventX() {
        return this.eventX;
    }

    public final void setEventX(float eventX) {
        this.eventX = eventX;
    }

    public final float getEventY() {
        return this.eventY;
    }

    public final void setEventY(float eventY) {
        this.eventY = eventY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction() keeps pointer-index bits, so multi-touch actions fall to default.
        switch (ev.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
                eventX = ev.getX();
                eventY = ev.getY();
            // ACTION_DOWN records the start point and falls through here, where both differences
            // are 0, so a down event is never intercepted.
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - eventY) > 25 || Math.abs(ev.getX() - eventX) > 25) {
                    return true;
                }
        }

        return false;
    }

    public DragLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DragLinearLayout(Context context) {
        this(context, null);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
