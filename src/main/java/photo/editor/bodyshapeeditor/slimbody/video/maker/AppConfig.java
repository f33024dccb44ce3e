/*
 * Keeps app-wide settings in public static fields that any class can read or reassign, plus one
 * static Bitmap reference shared across the process.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.graphics.Bitmap;

public class AppConfig {
    public static String appFolder = "examplestudio";

    public static String baseUrl = "http://www";

    public static String appKey = "SampleApps%26DemoStudio";

    public static String exitAction = "VideoMakerExit";

    public static String exitPage = "videomakerexit.php";
    public static Bitmap sharedBitmap;
}
