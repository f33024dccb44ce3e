/*
 * Makes pickPosLayout visible again after HipProcessClickListener hid it to start an edit.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;
import android.view.View.OnClickListener;

class HipShowPanelClickListener implements OnClickListener {
    final Photo_Hip hipActivity;

    HipShowPanelClickListener(Photo_Hip hipActivity) {
        this.hipActivity = hipActivity;
    }

    @Override
    public void onClick(View view) {
        this.hipActivity.pickPosLayout.setVisibility(View.VISIBLE);
    }
}
