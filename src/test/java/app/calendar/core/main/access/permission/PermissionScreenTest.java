/*
 * Robolectric tests for PermissionScreen, which requests the calendar permissions passed in its
 * intent extra and then finishes with a result. answer launches the screen, checks it asked for
 * exactly those permissions, and feeds back one grant result per permission. The screen must
 * finish with RESULT_OK when both are granted and RESULT_CANCELED when one is denied.
 */
package app.calendar.core.main.access.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionScreenTest {
    private static final String[] ASKED = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    private PermissionScreen answer(int first, int second) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionScreen.class)
                .putExtra(PermissionScreen.EXTRA_PERMISSIONS, ASKED);
        PermissionScreen screen = Robolectric.buildActivity(PermissionScreen.class, intent).setup().get();
        // The shadow records the last permission request, which gives both the requested
        // permissions and the request code.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(ASKED, request.requestedPermissions);
        // The reply reuses the screen's own request code and lists the results in the same order
        // as ASKED.
        screen.onRequestPermissionsResult(request.requestCode, ASKED, new int[] {first, second});
        return screen;
    }

    @Test
    public void allGrantedFinishesOk() {
        PermissionScreen screen = answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void oneDeniedFinishesCanceled() {
        PermissionScreen screen = answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
