package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;

/**
 * Sends a click to the activity's shareToFacebook with the row position fixed when the listener was
 * made.
 */
class FacebookClickListener implements View.OnClickListener {
    final CreationAdapter adapter;
    private final int position;

    /**
     * The position is fixed when the listener is made, so a row bound again needs a new listener.
     */
    FacebookClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.shareToFacebook(position);
    }
}
