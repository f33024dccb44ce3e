/*
 * Binds a list of image file paths to RecyclerView rows, each showing the image, its file name and
 * a readable size. Every bind wires six click listeners, each built with this adapter and the row
 * position. The files list alone sets the row count and feeds each bind. Its elements are cast to
 * String, so it must hold path strings.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter {
    final MyCreationActivity activity;
    Context context;
    ArrayList files;
    ArrayList items;
    private long kilobyte = 1024;
    /**
     * 1048576 is 1024 × 1024, so sizes use binary units.
     */
    private long megabyte = 1048576;

    /**
     * Up to two decimals with trailing zeros dropped: 2621440 bytes gives 2.5 MB.
     */
    private DecimalFormat sizeFormat = new DecimalFormat("#.##");
    SparseBooleanArray selected;

    public CreationAdapter(MyCreationActivity myCreationActivity, Context context, ArrayList arrayList) {
        this.items = new ArrayList();
        this.activity = myCreationActivity;
        this.context = context;
        this.files = arrayList;
        // items is empty here, so this is an initial capacity of zero; the array grows as keys are
        // put.
        this.selected = new SparseBooleanArray(this.items.size());
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public String formatFileSize(File file) {
        if (file.isFile()) {
            double length = (double) file.length();
            // Thresholds are strict: exactly 1048576 bytes fails this test and shows as 1024 KB,
            // and exactly 1024 bytes shows as 1024 B.
            if (length > ((double) this.megabyte)) {
                return this.sizeFormat.format(length / ((double) this.megabyte)) + " MB";
            }
            if (length > ((double) this.kilobyte)) {
                return this.sizeFormat.format(length / ((double) this.kilobyte)) + " KB";
            }
            return this.sizeFormat.format(length) + " B";
        }
        // Directories and missing paths have no size to show, so a stale path still binds.
        return "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns CreationViewHolder.
        bindViewHolder((CreationViewHolder) viewHolder, i);
    }

    public void bindViewHolder(CreationViewHolder creationViewHolder, int i) {
        creationViewHolder.creationImage.setImageURI(Uri.parse((String) this.files.get(i)));
        // Each listener keeps the position from this bind, so taps match the right file only while
        // rows are re-bound after the files list changes.
        creationViewHolder.creationImage.setOnClickListener(new ZoomClickListener(this, i));
        creationViewHolder.shareImage.setOnClickListener(new ShareCreationClickListener(this, i));
        creationViewHolder.whatsappImage.setOnClickListener(new WhatsAppClickListener(this, i));
        creationViewHolder.facebookImage.setOnClickListener(new FacebookClickListener(this, i));
        creationViewHolder.instagramImage.setOnClickListener(new InstagramClickListener(this, i));
        creationViewHolder.deleteImage.setOnClickListener(new DeleteConfirmClickListener(this, i));
        creationViewHolder.titleText.setText("Name  :  " + new File((String) this.files.get(i)).getName());
        File file = new File((String) files.get(i));
        creationViewHolder.sizeText.setText("Size  :  " + formatFileSize(file));
    }

    public CreationViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        return new CreationViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mycreation_item, viewGroup, false));
    }
}
