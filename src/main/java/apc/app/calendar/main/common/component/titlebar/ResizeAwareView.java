/*
 * Reports each size change of this coordinator layout to at most one listener, passing only the
 * new width and height, and exposes the base class's touch-interception switch under a public
 * setter.
 */
package apc.app.calendar.main.common.component.titlebar;

import android.content.Context;

import apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar.InterceptableCoordinatorLayout;

/**
 * InterceptableCoordinatorLayout that tells a listener its new size.
 */
public class ResizeAwareView extends InterceptableCoordinatorLayout {
    private SizeChangeListener sizeChangeListener;

    public ResizeAwareView(Context context) {
        super(context);
    }

    /**
     * Holds a single listener: a later call replaces the earlier one, and passing null stops the
     * reports.
     */
    public void setOnSizeChangeLisener(SizeChangeListener listener) {
        sizeChangeListener = listener;
    }

    public void setInterceptTouchEvent(boolean intercept) {
        setInterceptTouch(intercept);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass handles the change before the listener hears of it, and the old width and
        // height are not passed on.
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged(w, h);
        }
    }

    public interface SizeChangeListener {
        void onSizeChanged(int w, int h);
    }
}
