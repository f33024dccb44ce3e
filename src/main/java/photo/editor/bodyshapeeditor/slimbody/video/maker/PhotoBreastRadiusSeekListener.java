/*
 * Maps the radius seek bar to the activity's radius and re-triggers the position picker when a
 * drag ends.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.widget.SeekBar;

class PhotoBreastRadiusSeekListener implements SeekBar.OnSeekBarChangeListener{

	final Photo_Breast activity;
	
	PhotoBreastRadiusSeekListener(Photo_Breast activity){
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Divides by 1000, so progress 250 gives 0.25 and progress 0 gives 0.
		activity.radius = progress/1000f;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Fires pickPosLayout's click handling once the finger lifts, not on every progress step.
		activity.pickPosLayout.performClick();
	}
}
