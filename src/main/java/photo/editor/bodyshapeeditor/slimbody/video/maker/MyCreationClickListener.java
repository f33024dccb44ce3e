package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Intent;
import android.view.View;

class MyCreationClickListener implements View.OnClickListener {
    final MainActivity activity;

    MyCreationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MyCreationActivity.class));
        // Called after startActivity, so the activity is already launching when showAdIfReady
        // runs.
        this.activity.showAdIfReady();
    }
}
