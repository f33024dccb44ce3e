package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;

/**
 * Passes a tap to shareToWhatsApp with the position captured at bind time.
 */
class WhatsAppClickListener implements View.OnClickListener {
    final CreationAdapter adapter;
    private final int position;

    /**
     * The position is fixed when the listener is made, so a row bound again needs a new listener.
     */
    WhatsAppClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.shareToWhatsApp(this.position);
    }
}
