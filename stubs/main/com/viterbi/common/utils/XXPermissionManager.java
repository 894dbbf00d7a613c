/*
 * Stand-in (stubs/) for the viterbi base library's XXPermissionManager: asks for runtime
 * permissions after a confirm prompt, through the platform's request.
 */
package com.viterbi.common.utils;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;

import java.util.Map;

public class XXPermissionManager {

    /**
     * Answers true at once when every permission is held. Otherwise, with a prompt, the user
     * confirms first; then the system asks, and the answer is true only when all were granted.
     * A refusal toasts deniedPrompt.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(ComponentActivity activity, boolean showPrompt,
                                                               boolean cancelable, String title, String content,
                                                               boolean showDeniedPrompt, String deniedPrompt,
                                                               PermissionListener listener, String... permissions) {
        boolean allHave = true;
        for (String permission : permissions) {
            allHave &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allHave) {
            listener.requestResult(true);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissionManager" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    boolean granted = !result.isEmpty() && !result.containsValue(false);
                    if (!granted && showDeniedPrompt) {
                        ToastUtils.showLong(deniedPrompt);
                    }
                    listener.requestResult(granted);
                });
        if (showPrompt) {
            new XPopup.Builder(activity).asConfirm(title, content, () -> launcher[0].launch(permissions)).show();
        } else {
            launcher[0].launch(permissions);
        }
    }

    public interface PermissionListener {
        void requestResult(boolean allHave);
    }
}
