/*
 * Frame layout that decides, gesture by gesture, whether the nearest enclosing ViewPager2 may take
 * touches, so its first child can scroll along the pager's axis. On touch down it records the
 * start point and blocks the parent from intercepting if the child can scroll either way. On move,
 * once travel passes the touch slop, it releases the parent when the motion is mostly across the
 * pager's axis or the child cannot scroll that way, and keeps blocking otherwise. It never
 * consumes events itself; interception is left to FrameLayout.
 */
package com.cylanex.store.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {

    /**
     * Scaled touch slop in pixels, read once in the constructor; movement within it changes
     * nothing.
     */
    public final int touchSlop;
    public float initialX = 0.0f;
    public float initialY = 0.0f;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            boolean canScroll = canScroll(orientation, -1.0f);
            if (canScroll || canScroll(orientation, 1.0f)) {
                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; other actions leave the parent's
                // state as it was.
                if (e.getAction() == 0) {
                    initialX = e.getX();
                    initialY = e.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == 2) {
                    float x = e.getX() - initialX;
                    float y = e.getY() - initialY;
                    boolean z = orientation == 0;
                    // Movement along the pager's axis is halved before comparing. With a
                    // horizontal pager, dx 30 and dy 20 give 15 against 20, so the gesture counts
                    // as vertical and the pager is released.
                    float abs = Math.abs(x) * (z ? 0.5f : 1.0f);
                    float abs2 = Math.abs(y) * (!z ? 0.5f : 1.0f);
                    float f = touchSlop;
                    if (abs > f || abs2 > f) {
                        // Passing the signed delta lets canScroll check the direction the finger
                        // is actually moving.
                        if (z == (abs2 > abs) || !canScroll(orientation, z ? x : y)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    public NestedScrollableHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Only the first child is consulted; with no children every scroll check is false.
     */
    private final View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    // Walks up the view hierarchy to the nearest enclosing ViewPager2
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = parent instanceof View ? (View) parent : null;
        while (view != null && !(view instanceof ViewPager2)) {
            parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return view instanceof ViewPager2 ? (ViewPager2) view : null;
    }

    public final boolean canScroll(int i, float f) {
        // The sign is negated, so a finger moving right or down (positive delta) asks whether the
        // child can scroll left or up.
        int signum = (int) Math.signum(f);
        if (i == 0) {
            return getChild() != null && getChild().canScrollHorizontally(-signum);
        }
        if (i == 1) {
            return getChild() != null && getChild().canScrollVertically(-signum);
        }
        // Any orientation other than 0 (horizontal) or 1 (vertical) throws.
        throw new IllegalArgumentException();
    }
}
