// Stands in for EasyPhotos (com.huantansheng.easyphotos.utils.permission.PermissionUtil): asks for the permissions
// not yet granted and sorts the answer into granted, denied with a rationale to show, or denied.
package com.huantansheng.easyphotos.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    private static final int REQUEST_CODE = 14;

    public interface PermissionCallBack {
        void onSuccess();

        void onShouldShow();

        void onFailed();
    }

    public static boolean checkAndRequestPermissionsInActivity(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    public static void onPermissionResult(Activity activity, String[] permissions, int[] grantResults,
                                          PermissionCallBack callBack) {
        boolean shouldShow = false;
        boolean denied = grantResults.length == 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                shouldShow |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (!denied) {
            callBack.onSuccess();
        } else if (shouldShow) {
            callBack.onShouldShow();
        } else {
            callBack.onFailed();
        }
    }
}
