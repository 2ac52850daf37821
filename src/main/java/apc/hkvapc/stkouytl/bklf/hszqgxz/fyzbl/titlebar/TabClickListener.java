/*
 * Click handler for the right-hand tab that TitleBarView creates when the tabs layout is used. It
 * holds the title bar and both tab views, so a click can pass them to
 * TitleBarView.onRightTabClicked. That method flips the selected state of the pair and notifies
 * the switch listener.
 */
package apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar;

import android.view.View;
import android.widget.TextView;

public final class TabClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Both tab views are needed because selecting the right tab also
     * clears the left one.
     */
    public final TitleBarView titleBar;

    public final TextView leftText;

    public final TextView rightText;

    public TabClickListener(TitleBarView titleBar, TextView leftText, TextView rightText) {
        this.titleBar = titleBar;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public final void onClick(View view) {
        // Selection changes only if the title bar has a switch listener; otherwise the click has
        // no effect.
        TitleBarView.onRightTabClicked(this.titleBar, this.leftText, this.rightText, view);
    }public void warmUpA(){
        for (int i=0; i<71; i++){
        }
 warmUpB();

    }public void warmUpB(){
        for (int i=0; i<74; i++){
        }
    }public void warmUpC(){
        for (int i=0; i<62; i++){
        }
    }
public String simpleNameDoubledA(){
        simpleNameDoubledB();
        String className = getClass().getSimpleName();
        if (className.isEmpty()){
            return className;
        }
        return className + className;
    }
public String simpleNameDoubledB(){
        simpleNameDoubledA();
        String className = getClass().getSimpleName();
        if (className.isEmpty()){
            return className;
        }
        return className + className;
    }
public String simpleNameDoubledC(){
        simpleNameDoubledB();
        String className = getClass().getSimpleName();
        if (className.isEmpty()){
            return className;
        }
        return className + className;
    }
}
