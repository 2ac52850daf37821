/*
 * Base dialog fragment that, on creation, applies a frameless style with a fixed theme and, on
 * each resume, stretches its window to screen width with wrap-content height. It forwards every
 * dismissal to an optional DismissListener. There are two ways to show it. The overridden show
 * toggles: it dismisses the dialog if it is already added and shows it otherwise. showSafely needs
 * an AppCompatActivity in the context field and uses the class's simple name as the fragment tag.
 */
package apc.app.calendar.main.ui.widget.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import apc.app.calendar.main.util.ScreenUtils;

import com.androidcalendar.projects.ctscq.R;
import com.tencent.bugly.crashreport.BuglyLog;

public abstract class BaseDialogFragment extends DialogFragment{

    private DismissListener dismissListener;
    /**
     * Set only by the one-arg constructor. A fragment the framework recreates goes through the
     * no-arg constructor, so this field stays null and showSafely does nothing.
     */
    public Context context;

    public BaseDialogFragment() {
    }

    public BaseDialogFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built in onCreateDialog, so it belongs here
        // rather than in onResume.
        setStyle(STYLE_NO_FRAME, R.style.dialog_no_full_screen);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener runs after the framework's own dismissal handling, on every dismissal,
        // whoever caused it.
        super.onDismiss(dialog);
        if (getDismissListener() != null) {
            getDismissListener().onDismiss();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // A second show on an added dialog closes it instead. Any exception, such as showing
            // after the host saved its state, is printed and swallowed, so the dialog simply does
            // not appear.
            if (isAdded()) {
                dismiss();
            }else {

                super.show(manager, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTwiceName() {
        getMirrorName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public String getMirrorName() {
        getEchoName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public String getEchoName() {
        getMirrorName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public String getRepeatName() {
        getEchoName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void showSafely() {
        if (context instanceof AppCompatActivity) {
            try {
                FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                // Every instance of the same subclass shares this tag. If one is found, it is
                // removed and nothing is shown by this call.
                final Fragment existing = manager.findFragmentByTag(getClass().getSimpleName());
                if (existing != null) {
                    manager.beginTransaction().remove(existing).commit();
                } else {
                    // super.show is called directly, which skips the toggle in the overridden
                    // show.
                    super.show(manager, getClass().getSimpleName());
                }
            } catch (IllegalStateException e) {
                BuglyLog.e("dialog show eror: " ,e.getMessage())  ;
            }
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the host's context, which a dialog rebuilt through the no-arg constructor also has.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(requireContext()), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void idleLoop() {
        for (int i = 0; i < 81; i++) {
        }
    }

    public void emptyLoop() {
        for (int i = 0; i < 35; i++) {
        }
    }

    public void spinLoop() {
        for (int i = 0; i < 82; i++) {
        }
    }
}
