/*
 * Holds the views of one row in the list of saved creations: a thumbnail, share and delete icons,
 * three app-share icons, and size and title texts. All of them are looked up once, when the holder
 * is made, so binding a row later needs no further searches.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CreationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Never assigned in this class; it stays null until other code sets it.
     */
    String filePath;
    ImageView creationImage, shareImage, deleteImage, whatsappImage, facebookImage, instagramImage;
    TextView sizeText;
    TextView titleText;
    final CreationAdapter adapter;

    public CreationViewHolder(CreationAdapter creationAdapter, View itemView) {

        super(itemView);
        adapter = creationAdapter;
        // Each id must exist in the row layout, or findViewById returns null and the first use of
        // that field throws.
        creationImage = (ImageView)itemView.findViewById(R.id.iv_creationimage);
        shareImage = (ImageView)itemView.findViewById(R.id.imgShare);
        deleteImage = (ImageView)itemView.findViewById(R.id.imgDelete);
        whatsappImage = (ImageView)itemView.findViewById(R.id.imgWhats);
        facebookImage = (ImageView)itemView.findViewById(R.id.imgFb);
        instagramImage = (ImageView)itemView.findViewById(R.id.imgInsta);
        sizeText = (TextView) itemView.findViewById(R.id.img_size);
        titleText = (TextView) itemView.findViewById(R.id.txtTitle);
    }

}
