package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;

/**
 * Passes a share tap to shareImage with the position captured at bind time.
 */
class ShareCreationClickListener implements View.OnClickListener {
    final CreationAdapter adapter;
    private final int position;

    /**
     * The position is fixed when the listener is made, so a row bound again needs a new listener.
     */
    ShareCreationClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.shareImage(this.position);
    }
}
