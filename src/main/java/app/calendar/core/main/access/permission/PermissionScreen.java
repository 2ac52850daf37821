/*
 * An activity whose only job is one system permission request. onCreate asks for the intent's
 * permissions, each answer comes back wrapped as a Permission and reaches onPermissionResult
 * through a consumer, and results gathers the answers until all have arrived.
 */
package app.calendar.core.main.access.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.tbruyelle.rxpermissions3.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests the permissions named in its starting intent (EXTRA_PERMISSIONS). Each result goes
 * through PermissionResultConsumer; after the last one the screen finishes with RESULT_OK when
 * every permission was granted, else RESULT_CANCELED.
 */
public class PermissionScreen extends AppCompatActivity {
    public static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 1;

    private String[] permissions;
    private final List<Permission> results = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // The intent must carry EXTRA_PERMISSIONS, because onPermissionResult compares against
        // permissions.length.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, names, grantResults);
        // A new consumer is made for each callback. Each Permission pairs a name with whether its
        // grant result equals PERMISSION_GRANTED, and any other value counts as denied.
        PermissionResultConsumer consumer = new PermissionResultConsumer(this);
        for (int i = 0; i < names.length; i++) {
            consumer.accept(new Permission(names[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
        }
    }

    public static void onPermissionResult(PermissionScreen screen, Permission result) {
        screen.results.add(result);
        // Waits until the number of results equals the number of requested names. With three
        // names, the first two results return here and the third leads to the decision. An empty
        // result batch adds nothing, so the screen stays open.
        if (screen.results.size() < screen.permissions.length) {
            return;
        }
        boolean allGranted = true;
        for (Permission each : screen.results) {
            // &= stays false once any permission is denied, so one denial among three gives
            // RESULT_CANCELED.
            allGranted &= each.granted;
        }
        screen.setResult(allGranted ? RESULT_OK : RESULT_CANCELED);
        screen.finish();
    }
}
