/*
 * Computes decode sample sizes and the source and target rectangles used to resize bitmaps under a
 * ScaleMode. The two decode helpers first read only the image bounds, derive a sample size from
 * them, and then decode again with that size. scaleBitmap pairs cropRect, which picks the source
 * region, with fitRect, which picks the output size, and draws one into the other.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapUtils {
    /**
     * Divides source by target along one side using integer division: FIT uses the side that
     * limits fitting and CROP uses the other. For 4000x3000 into 1000x1000, FIT gives 4000/1000 =
     * 4 and CROP gives 3000/1000 = 3; a target larger than the source gives 0, and a zero target
     * width or height throws ArithmeticException.
     */
    public static int calculateScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scaleMode) {
        float srcAspect = ((float) srcWidth) / ((float) srcHeight);
        float dstAspect = ((float) dstWidth) / ((float) dstHeight);
        if (scaleMode == ScaleMode.FIT) {
            if (srcAspect > dstAspect) {
                return srcWidth / dstWidth;
            }
            return srcHeight / dstHeight;
        } else if (srcAspect > dstAspect) {
            return srcHeight / dstHeight;
        } else {
            return srcWidth / dstWidth;
        }
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Only an image larger than the request in some dimension is subsampled; taking the
        // smaller rounded ratio keeps both sides near or above the request, e.g. 4000x3000 for
        // 1000x1000 gives min(4, 3) = 3.
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round(((float) height) / ((float) reqHeight));
            int widthRatio = Math.round(((float) width) / ((float) reqWidth));
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap decodeResourceScaled(Resources res, int resId, int reqWidth, int reqHeight, ScaleMode scaleMode) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateScale(options.outWidth, options.outHeight, reqWidth, reqHeight, scaleMode);
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static Bitmap scaleBitmap(Bitmap sourceBitmap, int reqWidth, int reqHeight, ScaleMode scaleMode) {
        // In CROP mode the source is a centred window with the target's aspect and the output is
        // the full request; in FIT mode the whole source is drawn into an output shrunk on one
        // side.
        Rect src = cropRect(sourceBitmap.getWidth(), sourceBitmap.getHeight(), reqWidth, reqHeight, scaleMode);
        Rect dst = fitRect(sourceBitmap.getWidth(), sourceBitmap.getHeight(), reqWidth, reqHeight, scaleMode);
        Bitmap result = Bitmap.createBitmap(dst.width(), dst.height(), Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG smooths the resize.
        new Canvas(result).drawBitmap(sourceBitmap, src, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public static Bitmap decodeFileScaled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Rect cropRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scaleMode) {
        if (scaleMode != ScaleMode.CROP) {
            return new Rect(0, 0, srcWidth, srcHeight);
        }
        float dstAspect = ((float) dstWidth) / ((float) dstHeight);
        if (((float) srcWidth) / ((float) srcHeight) > dstAspect) {
            // The source is wider than the target aspect, so its full height is kept and its width
            // is trimmed equally on both sides: 4000x3000 into a square gives width 3000, offset
            // 500, Rect(500, 0, 3500, 3000).
            int selectedWidth = (int) (((float) srcHeight) * dstAspect);
            int offset = (srcWidth - selectedWidth) / 2;
            return new Rect(offset, 0, offset + selectedWidth, srcHeight);
        }
        int selectedHeight = (int) (((float) srcWidth) / dstAspect);
        int offset = (srcHeight - selectedHeight) / 2;
        return new Rect(0, offset, srcWidth, offset + selectedHeight);
    }

    public static Rect fitRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scaleMode) {
        if (scaleMode != ScaleMode.FIT) {
            return new Rect(0, 0, dstWidth, dstHeight);
        }
        float srcAspect = ((float) srcWidth) / ((float) srcHeight);
        if (srcAspect > ((float) dstWidth) / ((float) dstHeight)) {
            // A wider source keeps the full target width and derives the height from it: 4000x3000
            // into 1000x1000 gives 1000x750.
            return new Rect(0, 0, dstWidth, (int) (((float) dstWidth) / srcAspect));
        }
        return new Rect(0, 0, (int) (((float) dstHeight) * srcAspect), dstHeight);
    }
}
