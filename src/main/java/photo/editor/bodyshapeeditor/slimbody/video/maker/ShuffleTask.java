/*
 * Runs fetchApps off the main thread, copies appItems into appList in random order, and reports
 * through the activity's handler: message 1 on completion, 99 if anything throws. otherItems
 * records the indices already taken, and both lists are rebuilt each run. onPreExecute and
 * onPostExecute only call super.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.ImageData;

class ShuffleTask extends AsyncTask<Void, Void, Void> {
    final Activity_Exit exitActivity;

    ShuffleTask(Activity_Exit activity_exit) {
        super();
        this.exitActivity = activity_exit;
    }

    // Loads the items, then copies them into appList in random order without repeats.
    @Override
    protected Void doInBackground(Void... params) {
        try {
            this.exitActivity.fetchApps();
            // With no items the lists are not rebuilt, yet message 1 still goes out.
            if (this.exitActivity.appItems.size() > 0) {
                Random random = new Random();
                this.exitActivity.appList = new ArrayList(this.exitActivity.appItems.size());
                this.exitActivity.otherItems = new ArrayList(this.exitActivity.appItems.size());
                int count = 0;
                // Draws are rejected until every index is taken once; for four items the expected
                // number of draws is about 4 × (1 + 1/2 + 1/3 + 1/4) ≈ 8.3.
                while (count < this.exitActivity.appItems.size()) {
                    int index = random.nextInt(this.exitActivity.appItems.size());
                    if (!this.exitActivity.otherItems.contains(Integer.valueOf(index)) || !this.exitActivity.otherItems.contains(Integer.valueOf(index))) {
                        this.exitActivity.otherItems.add(Integer.valueOf(index));
                        ImageData item = (ImageData) this.exitActivity.appItems.get(index);
                        this.exitActivity.appList.add(item);
                        count = count + 1;
                    }
                }
            }
            this.exitActivity.handler.sendMessage(this.exitActivity.handler.obtainMessage(1));
            return null;
        } catch (Exception ex) {
            this.exitActivity.handler.sendMessage(this.exitActivity.handler.obtainMessage(99));
            return null;
        }
    }

    @Override
    protected void onPostExecute(Void p2) {
        super.onPostExecute(p2);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
