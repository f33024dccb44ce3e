package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

import android.content.Context;

/**
 * Both methods read the display metrics of the context passed in.
 */
public class DimensionUtils {
    /**
     * dp times the screen density; 2 dp on a 3.0 density screen gives 6 px.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The screen width in pixels.
     */
    public static int getScreenSize(Context context) {
        // widthPixels follows the current orientation, so the value changes when the screen
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
