/*
 * Saves and reads boolean flags by key; both methods open the same preferences file, so a value
 * saved is the value later loaded.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

import android.content.Context;
import android.content.SharedPreferences;

import photo.editor.bodyshapeeditor.slimbody.video.maker.R;

public class PrefsHelper {
    /**
     * The file is named after the app name string, in private mode; commit writes synchronously.
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean loadBoolean(Context context, String key) {
        // A key that was never saved reads as true, so each flag starts enabled until false is
        // stored.
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean(key, true);
    }
}
