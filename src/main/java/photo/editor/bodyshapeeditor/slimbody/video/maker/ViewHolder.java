/*
 * Caches one row's card, icon and name views, stored as the row's tag.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	CardView card;
	ImageView icon;
	TextView name;
}
