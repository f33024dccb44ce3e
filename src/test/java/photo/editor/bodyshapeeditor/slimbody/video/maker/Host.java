package photo.editor.bodyshapeeditor.slimbody.video.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * The parts of the system that the app talks to, played through Robolectric.
 */
final class Host {

    /** Writes a real JPEG photo of the given size: left half red, right half blue. */
    static File photo(File folder, String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Blue fills the whole image, then red covers x from 0 to width/2.
        canvas.drawColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        canvas.drawRect(0, 0, width / 2f, height, red);
        // Creates the save folder if it is missing, so tests can write into it before the app ever
        // runs.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Two flat colours compress small. MyCreationsTest relies on a 300x200 photo landing
            // between 1 KB and 2 KB and a 16x16 one under 1 KB.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The folder the app saves to and lists from. */
    static File saveFolder() {
        return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /** Installs an app that takes ACTION_SEND of images, under the package name. */
    static void installShareTarget(String packageName) {
        ComponentName target = new ComponentName(packageName, packageName + ".Share");
        // Installing the same package twice leaves a single activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // Only a malformed type throws. Rethrowing it unchecked spares callers a throws
            // clause.
            throw new IllegalArgumentException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(target, filter);
    }

    static void idle() {
        // Runs only the tasks due now; delayed posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while other threads work; 10 s at most. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 10 000 ms of real time, sleeping 20 ms between checks so background threads
        // can progress.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round also moves the looper clock on 50 ms, so delayed posts come due.
            idleFor(50);
        }
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Answers the activity's last permission prompt as the user would, through the system's result. */
    static void answerPermissionPrompt(Activity activity, boolean grant) {
        PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
        // New int arrays hold 0, which is PERMISSION_GRANTED, so a grant needs no fill.
        int[] results = new int[prompt.requestedPermissions.length];
        if (grant) {
            // Also granted app-wide, so later permission checks agree with the result.
            shadowOf(activity.getApplication()).grantPermissions(prompt.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The prompt was recorded as a started activity. Taking it matches the result to its
        // request code and removes it from the queue.
        Intent request = shadowOf(activity.getApplication()).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, prompt.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Runs the permission callback the result posts.
        idle();
    }
}
