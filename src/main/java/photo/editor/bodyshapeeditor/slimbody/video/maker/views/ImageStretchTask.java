package photo.editor.bodyshapeeditor.slimbody.video.maker.views;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;

/**
 * Background task that maps the mesh handle center into image coordinates,
 * then shows the cached temp bitmap and triggers a redraw on the UI thread.
 */
class ImageStretchTask extends AsyncTask<Bitmap, Object, Bitmap> {

    final CustomTallView view;

    ImageStretchTask(CustomTallView mainView) {
        this.view = mainView;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        Matrix matrix = new Matrix();
        // Needs setBitmap and setStretchType to have run so imageRect and meshHandle are set.
        matrix.setTranslate(-view.imageRect.left, -view.imageRect.top);
        RectF circleRect = view.meshHandle.getCircleRect();
        float[] points = { circleRect.centerX(), circleRect.centerY() };
        // The mapped point is computed but not used for the result.
        matrix.mapPoints(points);

        return view.imageCache.get(CustomTallView.TEMP_KEY);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // Runs on the UI thread, so finalBitmap is changed on the drawing thread.
        view.finalBitmap = result;
        view.invalidate();
        super.onPostExecute(result);
    }
}
