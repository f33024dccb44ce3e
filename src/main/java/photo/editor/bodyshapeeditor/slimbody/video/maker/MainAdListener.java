package photo.editor.bodyshapeeditor.slimbody.video.maker;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed acts: a closed ad is replaced through loadAdRequest.
 */
class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        this.activity.loadAdRequest();
    }
}
