/*
 * Runs a hip edit in three stages. onPreExecute shows the loading dialog, resets the GPU view to
 * the unedited static photoBitmap and shows the original in front of it. doInBackground applies
 * the filter at the left handle, captures the result and sets it as the new image, then applies
 * the filter at the right handle. onPostExecute dismisses the dialog and brings the GPU view back.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.os.AsyncTask;
import android.view.View;

class HipImageAsyncTask extends AsyncTask<String, Object, String> {
    final Photo_Hip hipActivity;

    HipImageAsyncTask(Photo_Hip hipActivity) {
        this.hipActivity = hipActivity;
    }

    @Override
    protected String doInBackground(String... strArr) {
        // The left point is the handle's position moved 60 right and 100 down. The right point
        // below moves only 100 down.
        this.hipActivity.applyFilterAt(60.0f + this.hipActivity.leftPosButton.getX(), 100.0f + this.hipActivity.leftPosButton.getY());
        try {
            // Setting the captured bitmap as the image means the right-handle filter starts from
            // the left-warped picture.
            Photo_Hip.savedBitmap = this.hipActivity.gpuImageView.capture();
            this.hipActivity.gpuImageView.setImage(Photo_Hip.savedBitmap);
            this.hipActivity.applyFilterAt(this.hipActivity.rightPosButton.getX(), 100.0f + this.hipActivity.rightPosButton.getY());
        } catch (Exception e) {
            e.toString();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String str) {
        this.hipActivity.loadingDialog.dismiss();
        this.hipActivity.originalImage.setVisibility(View.GONE);
        this.hipActivity.gpuImageView.setVisibility(View.VISIBLE);
        super.onPostExecute(str);
    }

    @Override
    protected void onPreExecute() {
        this.hipActivity.loadingDialog.show();
        this.hipActivity.gpuImageView.setImage(Photo_Hip.photoBitmap);
        this.hipActivity.originalImage.setVisibility(View.VISIBLE);
        this.hipActivity.gpuImageView.setVisibility(View.GONE);
        super.onPreExecute();
    }
}
