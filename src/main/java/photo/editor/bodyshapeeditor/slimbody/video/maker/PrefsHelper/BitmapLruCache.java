/*
 * Sizes each cached bitmap in kilobytes, so the capacity ImageCache passes in is a KB budget
 * rather than an entry count; keys must be Strings and values Bitmaps, or the casts in sizeOf
 * throw ClassCastException.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

class BitmapLruCache extends LruCache {
    final ImageCache owner;

    BitmapLruCache(ImageCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return sizeInKb((String) key, (Bitmap) value);
    }

    @TargetApi(12)
    protected int sizeInKb(String key, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 12) {
            // Integer division truncates, so a 3000-byte bitmap counts as 2 KB.
            return bitmap.getByteCount() / 1024;
        }
        return bitmap.getRowBytes() / 1024;
    }
}
