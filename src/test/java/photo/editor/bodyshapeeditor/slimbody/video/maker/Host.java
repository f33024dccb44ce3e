package photo.editor.bodyshapeeditor.slimbody.video.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.Arrays;

import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * The parts of the system that the app talks to, played through Robolectric.
 */
final class Host {

    /** Answers the activity's last permission prompt as the user would, through the system's result. */
    static void answerPermissionPrompt(Activity activity, boolean grant) {
        PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[prompt.requestedPermissions.length];
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(prompt.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        Intent request = shadowOf(activity.getApplication()).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, prompt.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
