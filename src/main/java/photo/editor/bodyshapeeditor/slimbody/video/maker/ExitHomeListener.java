/*
 * Starts MainActivity and finishes the exit activity, so it is removed from the back stack rather
 * than left under MainActivity.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Intent;
import android.view.View;

class ExitHomeListener implements View.OnClickListener {
	final Activity_Exit exitActivity;

	ExitHomeListener(Activity_Exit activity_exit) {
		exitActivity = activity_exit;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(exitActivity, MainActivity.class);
		exitActivity.startActivity(intent);
		exitActivity.finish();
	}
}
