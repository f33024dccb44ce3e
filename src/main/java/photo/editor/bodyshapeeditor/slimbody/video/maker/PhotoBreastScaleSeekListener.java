/*
 * Maps the scale seek bar to the activity's scale and re-triggers the position picker when a drag
 * ends.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.widget.SeekBar;

class PhotoBreastScaleSeekListener implements SeekBar.OnSeekBarChangeListener{

	final Photo_Breast activity;
	
	PhotoBreastScaleSeekListener(Photo_Breast activity){
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Shifts progress by 30 before dividing by 100: 0 gives -0.3, 30 gives 0, and 130 gives
		// 1.0.
		activity.scale = (progress-30)/100f;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The click fires once per drag, when the finger lifts.
		activity.pickPosLayout.performClick();
	}
}
