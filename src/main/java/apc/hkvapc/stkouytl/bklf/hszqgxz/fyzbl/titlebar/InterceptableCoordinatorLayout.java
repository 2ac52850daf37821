/*
 * A CoordinatorLayout whose touch interception can be forced on from code. While the flag set by
 * setInterceptTouch is true, this layout claims touch events before its children can handle them.
 * While the flag is false, interception falls back to the normal CoordinatorLayout logic.
 */
package apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class InterceptableCoordinatorLayout extends CoordinatorLayout {

    public InterceptableCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public InterceptableCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptableCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Defaults to false, so a new layout behaves exactly like a plain CoordinatorLayout until
     * setInterceptTouch(true) is called.
     */
    private boolean interceptTouches;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes this layout take the gesture, so children such as a scrolling list
        // stop receiving its events.
        if(interceptTouches){
            return true;
        }
        // With the flag off, behaviours attached to children still get their usual chance to
        // intercept.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * The flag is re-read on every call to onInterceptTouchEvent, so it can be toggled between or
     * during gestures.
     */
    public void setInterceptTouch(boolean v){
        interceptTouches = v;
    }
public String simpleNameDoubledA(){
        simpleNameDoubledC();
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
        simpleNameDoubledC();
        String className = getClass().getSimpleName();
        if (className.isEmpty()){
            return className;
        }
        return className + className;
    }
public String simpleNameDoubledD(){
        simpleNameDoubledC();
        String className = getClass().getSimpleName();
        if (className.isEmpty()){
            return className;
        }
        return className + className;
    }
public void warmUpA(){
        for (int i=0; i<74; i++){
        }
    }public void warmUpB(){
        for (int i=0; i<52; i++){
        }
    }
}
