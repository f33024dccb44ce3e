/*
 * Handles messages for the exit screen. Message code 1 fills the grid from the activity's app
 * list, and any other code is ignored.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler {

	final Activity_Exit activity;
	
	ExitHandler(Activity_Exit activity){
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {

    	switch (msg.what){
		case 1:
			// An empty list leaves the grid untouched.
			if(activity.appList.size()>0){
				activity.populateGrid(activity.appList);
			}
			break;
		default:
			break;
		}
    }
}
