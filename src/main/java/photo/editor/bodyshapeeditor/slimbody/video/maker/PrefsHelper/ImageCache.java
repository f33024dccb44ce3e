/*
 * Process-wide bitmap cache keyed by tag, created lazily by getInstance and bounded to one eighth
 * of the maximum heap, counted in KB through BitmapLruCache.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCache {
    private static ImageCache instance;
    /**
     * maxMemory is in bytes, so dividing by 1024 gives KB: a 256 MB heap yields 262144 KB and a
     * budget of 32768 KB.
     */
    private LruCache memoryCache = new BitmapLruCache(this, ((int) (Runtime.getRuntime().maxMemory() / 1024)) / 8);

    private ImageCache() {
    }

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public Bitmap get(String tag) {
        return (Bitmap) this.memoryCache.get(tag);
    }

    public void put(String tag, Bitmap bitmap) {
        if (get(tag) == null) {
            this.memoryCache.put(tag, bitmap);
            return;
        }
        this.memoryCache.remove(tag);
        this.memoryCache.put(tag, bitmap);
    }

    public void clear() {
        this.memoryCache.evictAll();
    }
}
