/*
 * Holds a title bar and its two tab text views, and hands every click to the title bar's static
 * left-tab handler together with the clicked view.
 */
package apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar;

import android.view.View;
import android.widget.TextView;

/**
 * Click listener for the left tab of TitleBarView, the twin of TabClickListener: every click is
 * forwarded as a left-tab click with both stored tab views.
 */
public final class LeftTabClickListener implements View.OnClickListener {
    public final TitleBarView titleBar;

    public final TextView leftText;

    public final TextView rightText;

    public LeftTabClickListener(TitleBarView titleBar, TextView leftText, TextView rightText) {
        this.titleBar = titleBar;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public final void onClick(View view) {
        // The stored views go first and the clicked view last, whichever view this listener is
        // attached to.
        TitleBarView.onLeftTabClicked(this.titleBar, this.leftText, this.rightText, view);
    }
}
