package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class RateAppClickListener implements OnClickListener {
    final ExitDialogAdListener exitListener;

    RateAppClickListener(ExitDialogAdListener exitDialogListener) {
        this.exitListener = exitDialogListener;
    }

    @Override
    public void onClick(View view) {
        try {
            this.exitListener.exitActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.exitListener.exitActivity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.exitListener.exitActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
