package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

import android.content.Context;
import android.content.SharedPreferences;

import photo.editor.bodyshapeeditor.slimbody.video.maker.R;

public class PrefsHelper {
    /**
     * The file is named after the app name string, in private mode; commit writes synchronously.
     */
    public static void saveBoolean(Context _mContext, String key, boolean _boolean) {
        SharedPreferences.Editor editor = _mContext.getSharedPreferences(_mContext.getString(R.string.app_name), Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, _boolean);
        editor.commit();
    }

    /**
     * An unset key reads as true.
     */
    public static boolean loadBoolean(Context _mContext, String key) {
        return _mContext.getSharedPreferences(_mContext.getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean(key, true);
    }
}
