// Stand-in for GPUImage's GPUImageView (not the real library, which renders with OpenGL): a view that
// shows its image fitted by the scale type, with no filter applied. Like the real one, each method may
// be called from any thread.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GPUImageView extends View {
    private volatile Bitmap image;
    private volatile GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        requestRender();
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        this.scaleType = scaleType;
        requestRender();
    }

    public void requestRender() {
        postInvalidate();
    }

    /** The rendered image. */
    public Bitmap capture() {
        // This gives the set image at its own size, unfiltered. The library's capture reads back
        // the rendered view at the view's size.
        return image.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap shown = image;
        if (shown == null) {
            return;
        }
        float scaleX = (float) getWidth() / shown.getWidth();
        float scaleY = (float) getHeight() / shown.getHeight();
        float scale = scaleType == GPUImage.ScaleType.CENTER_INSIDE ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - shown.getWidth() * scale) / 2, (getHeight() - shown.getHeight() * scale) / 2);
        canvas.drawBitmap(shown, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
