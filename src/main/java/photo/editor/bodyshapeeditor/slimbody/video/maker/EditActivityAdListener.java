package photo.editor.bodyshapeeditor.slimbody.video.maker;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for the edit screen's ad; only onAdClosed acts, asking the activity for a fresh
 * ad.
 */
class EditActivityAdListener extends AdListener {
    final Photo_Edit_Activity editActivity;

    EditActivityAdListener(Photo_Edit_Activity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        this.editActivity.requestNewAd();
    }
}
