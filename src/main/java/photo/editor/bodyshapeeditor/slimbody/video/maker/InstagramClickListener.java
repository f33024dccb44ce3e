package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;

/**
 * Sends a tap to the activity's shareToInstagram with the row position.
 */
class InstagramClickListener implements View.OnClickListener {
    final CreationAdapter adapter;
    private final int position;

    /**
     * The position is fixed when the listener is made, so a row bound again needs a new listener.
     */
    InstagramClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.shareToInstagram(position);
    }
}
