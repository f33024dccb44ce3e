package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class HipShiftSeekBarListener implements OnSeekBarChangeListener {
    final Photo_Hip hipActivity;

    HipShiftSeekBarListener(Photo_Hip hipActivity) {
        this.hipActivity = hipActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress maps to maxScale as (i - 30) / 100; e.g. 0 gives -0.3 and 30 gives 0.
        this.hipActivity.maxScale = ((float) (i - 30)) / 100.0f;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing the bar reruns processing through the panel's click handler.
        this.hipActivity.pickPosLayout.performClick();
    }
}
