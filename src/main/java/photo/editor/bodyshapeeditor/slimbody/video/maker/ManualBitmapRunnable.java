/*
 * Sets up the manual warp screen. It scales the shared bitmap against saveLayout, shows it in
 * originalImage, sizes saveLayout to exactly that bitmap, and adds a MeshWarpView built on it.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.widget.RelativeLayout.LayoutParams;
import android.widget.RelativeLayout;

import photo.editor.bodyshapeeditor.slimbody.video.maker.views.MeshWarpView;

class ManualBitmapRunnable implements Runnable {
    final Photo_Manual manualActivity;

    ManualBitmapRunnable(Photo_Manual manualActivity) {
        this.manualActivity = manualActivity;
    }

    @Override
    public void run() {
        this.manualActivity.photoBitmap = this.manualActivity.scaleBitmapToView(AppConfig.sharedBitmap, this.manualActivity.saveLayout);
        this.manualActivity.originalImage.setImageBitmap(this.manualActivity.photoBitmap);
        LayoutParams layoutParams = new LayoutParams(this.manualActivity.photoBitmap.getWidth(), this.manualActivity.photoBitmap.getHeight());
        // Centred, the layout takes the bitmap's exact size so the capture
        // matches it.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.manualActivity.saveLayout.setLayoutParams(layoutParams);
        // Every run adds another MeshWarpView. Because it is a child of saveLayout, the drawing
        // cache that the save code captures includes it.
        this.manualActivity.saveLayout.addView(new MeshWarpView(this.manualActivity, this.manualActivity.photoBitmap));
    }
}
