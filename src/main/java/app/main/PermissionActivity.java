/*
 * When the activity is created, requests whichever of three runtime permissions (coarse location,
 * external storage write and external storage read) are not yet granted, all in one system dialog.
 * If all three are already granted, no request is made.
 */
package app.main;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Filled once in the static block; its order is the order the permissions appear in the
     * request.
     */
    private static final List<String> REQUIRED_DANGEROUS_PERMISSIONS = new ArrayList<>();

    public static final int UNUSED_REQUEST_CODE = 0xFF;

    private final String TAG = PermissionActivity.class.getSimpleName();

    static {
        REQUIRED_DANGEROUS_PERMISSIONS.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        REQUIRED_DANGEROUS_PERMISSIONS.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        REQUIRED_DANGEROUS_PERMISSIONS.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static boolean isPermissionGranted(@NonNull final Context context, @NonNull final String permission) {
        // Any exception from the permission check is swallowed and the permission is treated as
        // not granted, so it gets requested.
        try {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> missingPermissions = new ArrayList<>();
        for (final String permission : REQUIRED_DANGEROUS_PERMISSIONS) {
            if (!isPermissionGranted(this, permission)) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // The array is sized to the list, so toArray fills it directly.
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[missingPermissions.size()]),
                    UNUSED_REQUEST_CODE);
        }
    }

}
