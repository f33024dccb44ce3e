/*
 * Sets up the hip screen once topLayout has a size. It scales the shared bitmap, sizes both image
 * layers to that bitmap, and loads it into the GPU view and the original view. It then places the
 * two handles around the centre and applies a first filter at the centre.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.widget.RelativeLayout.LayoutParams;
import android.widget.RelativeLayout;

import jp.co.cyberagent.android.gpuimage.GPUImage;

class HipLayoutRunnable implements Runnable {
    final Photo_Hip hipActivity;

    HipLayoutRunnable(Photo_Hip hipActivity) {
        this.hipActivity = hipActivity;
    }

    @Override
    public void run() {
        // photoBitmap is static. HipImageAsyncTask resets the GPU view to it before each edit.
        Photo_Hip.photoBitmap = AppConfig.sharedBitmap;
        // topLayout's height and width are read here, so this runs only after layout has measured
        // it. They are stored before the scaling call.
        this.hipActivity.maxHeight = this.hipActivity.topLayout.getHeight();
        this.hipActivity.maxWidth = this.hipActivity.topLayout.getWidth();
        Photo_Hip.photoBitmap = this.hipActivity.scaleToFit(Photo_Hip.photoBitmap);
        LayoutParams layoutParams = new LayoutParams(Photo_Hip.photoBitmap.getWidth(), Photo_Hip.photoBitmap.getHeight());
        // Centred, both layers share one size and position so touches line up
        // with the image.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.hipActivity.relayLayout.setLayoutParams(layoutParams);
        this.hipActivity.pickPosLayout.setLayoutParams(layoutParams);
        this.hipActivity.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        this.hipActivity.gpuImageView.setImage(Photo_Hip.photoBitmap);
        this.hipActivity.originalImage.setImageBitmap(Photo_Hip.photoBitmap);
        // The centre is in the scaled bitmap's pixels and uses integer division. For example, 801
        // by 600 gives 400, 300.
        this.hipActivity.centerX = Photo_Hip.photoBitmap.getWidth() / 2;
        this.hipActivity.centerY = Photo_Hip.photoBitmap.getHeight() / 2;
        // Screens at least 1080 px wide get larger offsets: the left handle sits 90 left of centre
        // and both handles sit 75 up. Narrower screens use 60 and 50. With centre 400, 300 on a
        // wide screen, the handles land at 310, 225 and 400, 225, and HipImageAsyncTask would
        // filter at 370, 325 and 400, 325.
        if (this.hipActivity.getResources().getDisplayMetrics().widthPixels >= 1080) {
            this.hipActivity.leftPosButton.setX(this.hipActivity.centerX - 90.0f);
            this.hipActivity.rightPosButton.setX(this.hipActivity.centerX);
            this.hipActivity.leftPosButton.setY(this.hipActivity.centerY - 75.0f);
            this.hipActivity.rightPosButton.setY(this.hipActivity.centerY - 75.0f);
        } else {
            this.hipActivity.leftPosButton.setX(this.hipActivity.centerX - 60.0f);
            this.hipActivity.rightPosButton.setX(this.hipActivity.centerX);
            this.hipActivity.leftPosButton.setY(this.hipActivity.centerY - 50.0f);
            this.hipActivity.rightPosButton.setY(this.hipActivity.centerY - 50.0f);
        }
        this.hipActivity.applyFilterAt(this.hipActivity.centerX, this.hipActivity.centerY);
    }
}
