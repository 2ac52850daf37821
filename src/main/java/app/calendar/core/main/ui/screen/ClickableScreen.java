/*
 * A base fragment that takes its layout id in the constructor and routes clicks from chosen views
 * to the subclass's hook.
 */
package app.calendar.core.main.ui.screen;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose views, once named in setClickViews, hand their clicks to onScreenClick through
 * ClickableScreenListener.
 */
public abstract class ClickableScreen extends Fragment {
    public ClickableScreen(int contentLayoutId) {
        super(contentLayoutId);
    }

    protected void setClickViews(View... views) {
        // One listener serves every view passed in this call and replaces any listener those views
        // had. With no views, nothing is set.
        ClickableScreenListener listener = new ClickableScreenListener(this);
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    protected abstract void onScreenClick(View view);

    /**
     * A static entry that calls the subclass's hook with the clicked view.
     */
    public static void onViewClicked(ClickableScreen screen, View view) {
        screen.onScreenClick(view);
    }
}
