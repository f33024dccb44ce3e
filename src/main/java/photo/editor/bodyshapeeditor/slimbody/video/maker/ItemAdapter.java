/*
 * Fills list rows for the exit activity from ImageData items. Picasso loads the image at
 * getOutputPath into the icon, getPreviewPath becomes the name, and a card tap opens
 * ItemClickListener for that position. Each row's views are cached in a ViewHolder kept as the
 * view tag. The holder in use is written to the activity's shared viewHolder field on every call.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.ImageData;

class ItemAdapter extends ArrayAdapter {
	final Activity_Exit exitActivity;
	Context context;
	int layoutResId;
	ArrayList items = new ArrayList();
	public ItemAdapter(Activity_Exit activity_exit, Context context, int i, ArrayList arraylist) {
		super(context, i, arraylist);
		exitActivity = activity_exit;
		layoutResId = i;
		this.context = context;
		// The same list goes to super, so getCount and items agree.
		items = arraylist;

	}

	@Override
	public View getView(final int i, View view, ViewGroup viewgroup) {
		if (view == null) {
			view = ((Activity) context).getLayoutInflater().inflate(layoutResId, viewgroup, false);
			exitActivity.viewHolder = new ViewHolder();
			exitActivity.viewHolder.icon = (ImageView) view.findViewById(R.id.bottom_icon);
			exitActivity.viewHolder.name = (TextView) view.findViewById(R.id.bottom_name);
			exitActivity.viewHolder.card = (CardView) view.findViewById(R.id.card_view);
			view.setTag(exitActivity.viewHolder);
		} else {
			exitActivity.viewHolder = (ViewHolder) view.getTag();
		}
		final ImageData data = (ImageData) items.get(i);
		// A failed load shows icon128 instead; fit sizes the request to the icon's laid-out
		// bounds.
		Picasso.with(exitActivity).load(data.getOutputPath()).fit().error(R.drawable.icon128).centerInside().into(exitActivity.viewHolder.icon);
		exitActivity.viewHolder.name.setText(data.getPreviewPath());
		exitActivity.viewHolder.name.setSelected(true);
		exitActivity.viewHolder.card.setOnClickListener(new ItemClickListener(ItemAdapter.this, i));
		return view;
	}

}
