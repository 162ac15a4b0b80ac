/*
 * Shows recovered images as a grid of square thumbnails that Glide loads from each file's path,
 * with a play badge whose visibility follows viewMode. Row taps go to ClickHandler and option-icon
 * taps to ActionClickListener type 2, which opens the file menu.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.theophrast.ui.widget.SquareImageView;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.ArrayList;

public class ImageRecoverAdapter extends RecyclerView.Adapter<ImageRecoverAdapter.ImageViewHolder> {
    public Context context;
    public ArrayList<File> files;
    public LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;
    /**
     * 1 hides the play icon and any other value shows it; the constructor always overwrites this
     * default with its int argument.
     */
    public int viewMode = 1;

    public interface OnItemClickListener {
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public final SquareImageView thumbnail;
        public final ImageView playIcon;
        public ImageView optionIcon;

        public ImageViewHolder(View view) {
            super(view);
            this.thumbnail = (SquareImageView) view.findViewById(R.id.img_avatar_file);
            this.optionIcon = (ImageView) view.findViewById(R.id.img_option_file);
            this.playIcon = (ImageView) view.findViewById(R.id.img_play_video);
        }
    }

    public ImageRecoverAdapter(ArrayList<File> arrayList, Context context2, int i) {
        this.files = arrayList;
        this.viewMode = i;
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(this.inflater.inflate(R.layout.item_image_recover, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int i) {
        File file = this.files.get(i);
        // The stockeCard color fills the thumbnail until the file is decoded, so a recycled cell
        // does not keep showing the previous image.
        com.bumptech.glide.Glide.with(this.context).load(file.getPath()).placeholder(R.color.stockeCard).into(holder.thumbnail);
        // Visibility is set in both branches because holders are reused and would otherwise keep
        // the last row's state.
        if (this.viewMode == 1) {
            holder.playIcon.setVisibility(View.GONE);
        } else {
            holder.playIcon.setVisibility(View.VISIBLE);
        }
        // Without a listener, no click handlers are attached; the index i is fixed into both
        // handlers at bind time.
        if (this.onItemClickListener != null) {
            holder.itemView.setOnClickListener(new ClickHandler(this, i));
            holder.optionIcon.setOnClickListener(new ActionClickListener(this, holder, i));
        }
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }
}
