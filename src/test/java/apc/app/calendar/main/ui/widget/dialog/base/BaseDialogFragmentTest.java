/*
 * Robolectric tests of BaseDialogFragment through a minimal subclass whose content is a single
 * text view. They cover window sizing across recreation, showSafely's toggling and error logging,
 * and the dismiss listener. After each show or dismiss, the main looper is idled so that queued
 * fragment transactions run before the asserts.
 */
package apc.app.calendar.main.ui.widget.dialog.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {
    /**
     * The fragment manager can restore the dialog only because it is a public static class with a
     * public no-argument constructor.
     */
    public static class SampleDialog extends BaseDialogFragment {
        public SampleDialog() {
        }

        SampleDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText("sample");
            return text;
        }
    }

    /**
     * JUnit makes a new test instance per method, so each test gets its own freshly set-up
     * activity and manager.
     */
    private final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    private final AppCompatActivity activity = controller.get();
    private final FragmentManager manager = activity.getSupportFragmentManager();

    @Test
    public void showStretchesToScreenWidthAndSecondShowDismisses() {
        SampleDialog dialog = new SampleDialog(activity);
        dialog.show(manager, "tag");
        // Runs the queued show transaction, so the dialog exists and is showing when the asserts
        // run.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getDialog().isShowing());
        WindowManager.LayoutParams params = dialog.getDialog().getWindow().getAttributes();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, params.width);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.height);

        // a rotation rebuilds the dialog through the no-argument constructor, then resumes it
        controller.recreate();
        FragmentManager recreatedManager = controller.get().getSupportFragmentManager();
        dialog = (SampleDialog) recreatedManager.findFragmentByTag("tag");
        // The restored dialog was rebuilt without a context argument yet still has screen width,
        // so the sizing is applied again after restore.
        assertEquals(params.width, dialog.getDialog().getWindow().getAttributes().width);

        // A second show under the same tag while the dialog is up removes it, leaving no fragment
        // under that tag.
        dialog.show(recreatedManager, "tag");
        ShadowLooper.idleMainLooper();
        assertNull(recreatedManager.findFragmentByTag("tag"));
    }

    @Test
    public void showSafelyTogglesUnderSimpleNameAndLogsStateErrors() {
        // showSafely uses the class's simple name as its tag: the first call adds the dialog and
        // the second removes it.
        new SampleDialog(activity).showSafely();
        ShadowLooper.idleMainLooper();
        assertTrue(manager.findFragmentByTag("SampleDialog") instanceof SampleDialog);
        new SampleDialog(activity).showSafely();
        ShadowLooper.idleMainLooper();
        assertNull(manager.findFragmentByTag("SampleDialog"));

        // A plain Activity has no support fragment manager. The checks are only that nothing
        // throws and that nothing lands in the AppCompat activity's manager.
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        new SampleDialog(plain).showSafely();
        ShadowLooper.idleMainLooper();
        assertNull(manager.findFragmentByTag("SampleDialog"));

        // After the state is saved, a fragment commit throws IllegalStateException. showSafely
        // must catch it and write exactly one log entry under the tag as written.
        controller.pause().stop().saveInstanceState(new Bundle());
        new SampleDialog(activity).showSafely();
        assertEquals(1, ShadowLog.getLogsForTag("dialog show eror: ").size());
    }

    @Test
    public void dismissListenerRunsOnce() {
        SampleDialog dialog = new SampleDialog(activity);
        final int[] dismissed = {0};
        // A one-element array lets the lambda count calls, because captured locals must be
        // effectively final.
        dialog.setDismissListener(() -> dismissed[0]++);
        dialog.show(manager, "tag");
        ShadowLooper.idleMainLooper();
        // Idling after dismiss runs the removal. The fragment must then be detached, and the
        // listener must have run exactly once.
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertEquals(1, dismissed[0]);
    }
}
