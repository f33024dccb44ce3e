/*
 * Starts a hip edit by hiding pickPosLayout and running a new HipImageAsyncTask. A fresh task is
 * needed each time because an AsyncTask instance can execute only once.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;
import android.view.View.OnClickListener;

class HipProcessClickListener implements OnClickListener {
    final Photo_Hip hipActivity;

    HipProcessClickListener(Photo_Hip hipActivity) {
        this.hipActivity = hipActivity;
    }

    @Override
    public void onClick(View view) {
        this.hipActivity.pickPosLayout.setVisibility(View.GONE);
        new HipImageAsyncTask(this.hipActivity).execute(new String[0]);
    }
}
