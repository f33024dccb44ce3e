/*
 * Finishes the given MyCreationActivity on any tap of the view it is set on; it keeps no other
 * state.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MyCreationActivity activity;

    FinishClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
