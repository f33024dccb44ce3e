/*
 * Copies the scale seek bar into the hip activity's scale field, which goes negative below
 * progress 30. On release it clicks pickPosLayout, so that view's click listener runs with the new
 * scale.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class HipScaleSeekBarListener implements OnSeekBarChangeListener {
    final Photo_Hip hipActivity;

    HipScaleSeekBarListener(Photo_Hip hipActivity) {
        this.hipActivity = hipActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress maps to scale as (progress - 30) / 100; e.g. 0 gives -0.3 and 30 gives 0.
        this.hipActivity.scale = (progress - 30) / 100.0f;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.hipActivity.pickPosLayout.performClick();
    }
}
