/*
 * Takes over vertical drags from its children once they pass the touch slop, then scrolls its own
 * content. lastY carries the previous finger position between the intercept and touch callbacks.
 * settleBy carries the listener's latest answer until the gesture ends, when it is applied once.
 */
package apc.lib.calendarview.core.ui.layout.base;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose content the user drags. Each drag step scrolls the content with the
 * finger and is reported to the listener; on release the content settles by the listener's last
 * answer and the listener hears that the scroll ended.
 */
public class ScrollInterceptLayout extends LinearLayout {
    /**
     * The distance in pixels a finger must travel before a move counts as a drag, scaled for the
     * display.
     */
    private final int touchSlop;
    private ScrollInterceptListener listener;
    private float lastY;
    /**
     * Reset to 0 after each release, so a later gesture cannot reuse an old answer.
     */
    private int settleBy;

    public ScrollInterceptLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollInterceptListener(ScrollInterceptListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down is recorded here because a child may receive the rest of the gesture, and the slop
        // test needs a start point.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        // Down itself is never intercepted. A move is taken only once it lies further than
        // touchSlop from the down point: with a slop of 16, a 10 px move stays with the child and
        // a 20 px move is taken.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // dy is positive when the finger moves down. The first move after interception is
            // measured from the down point, so it includes the slop distance.
            float dy = ev.getY() - lastY;
            lastY = ev.getY();
            // The sign is flipped so the content follows the finger: a 12 px move down scrolls by
            // -12. The int cast drops fractions while lastY keeps them, so slow drags scroll
            // slightly less than the finger moves.
            scrollBy(0, (int) -dy);
            if (listener != null) {
                // Only the latest answer is kept, and each move overwrites the one before.
                settleBy = listener.onInterceptScroll(dy);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (listener != null) {
            // Any action other than down or move ends the drag, including up, cancel or a pointer
            // change. The release is reported before the settle scroll, and the scroll end after
            // it.
            listener.onTouchRelease();
            scrollBy(0, settleBy);
            settleBy = 0;
            listener.onScrollEnd();
        }
        // Every event is consumed, including a down that no child took, so the later moves keep
        // arriving here.
        return true;
    }

    /** Moves the content by offset: -300 shows it 300 px higher. */
    public void scrollToOffset(int offset) {
        // The scroll is relative to the current position, not to an absolute offset.
        scrollBy(0, -offset);
    }

    /** Scrolls back until the view's top is in sight. */
    public void releaseView(View view) {
        int[] viewLocation = new int[2];
        int[] location = new int[2];
        view.getLocationOnScreen(viewLocation);
        getLocationOnScreen(location);
        // top is the view's screen offset from this layout's top. A view at 150 with the layout at
        // 200 gives -50, and the content scrolls 50 px down to bring the view into sight. Views
        // lower down are left alone.
        int top = viewLocation[1] - location[1];
        if (top < 0) {
            scrollBy(0, top);
        }
    }

    public interface ScrollInterceptListener {
        void onScrollEnd();

        /** dist: the finger's move, negative upwards; returns how far to settle on release. */
        int onInterceptScroll(float dist);

        void onTouchRelease();
    }
}
