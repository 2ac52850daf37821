package app.calendar.core.main.feature.home.page.base;

import com.androidcalendar.projects.ctscq.R;

/**
 * The TitleBar styleable as TitleBarView reads it: 0 text colour, 1 text size, 2 layout, 3 show
 * status bar, 4 show back, 5 show right, 6 title (attrs.xml declares them in this order).
 */
public final class TitleBarStyleables {
    public static final class styleable {
        public static final int[] TitleBar = R.styleable.TitleBar;
    }
}
