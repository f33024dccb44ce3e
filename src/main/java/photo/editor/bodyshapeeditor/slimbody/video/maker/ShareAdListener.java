package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for the share screen. Only onAdClosed acts; the load and failure callbacks
 * are empty.
 */
class ShareAdListener extends AdListener {
    final Share_Activity activity;

    ShareAdListener(Share_Activity share_Activity) {
        this.activity = share_Activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.activity.getApplicationContext(), MainActivity.class);
        // With CLEAR_TOP an existing MainActivity is brought
        // forward instead of stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
