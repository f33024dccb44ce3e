/*
 * Copies the radius seek bar into the hip activity's radius field while the bar is dragged.
 * Dragging alone only changes the field.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class HipRadiusSeekBarListener implements OnSeekBarChangeListener {
    final Photo_Hip hipActivity;

    HipRadiusSeekBarListener(Photo_Hip hipActivity) {
        this.hipActivity = hipActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress maps to radius as (progress + 10) / 100; e.g. 0 gives 0.1 and 90 gives 1.0.
        this.hipActivity.radius = (progress + 10.0f) / 100.0f;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * On release, performClick runs whatever click listener pickPosLayout has, with the new radius
     * already stored.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.hipActivity.pickPosLayout.performClick();
    }
}
