/*
 * Shows recovered videos as a grid of thumbnails that Glide loads from each file's path, with a
 * play badge whose visibility follows viewMode. Row taps go to ClickHandler and option-icon taps
 * to ActionClickListener type 3, which opens the file menu.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.ArrayList;

public class VideoRecoverAdapter extends RecyclerView.Adapter<VideoRecoverAdapter.VideoViewHolder> {
    public Context context;
    public ArrayList<File> files;
    public LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;
    /**
     * 1 hides the play icon and any other value shows it; the constructor replaces this default
     * with its int argument.
     */
    public int viewMode = 1;

    public interface OnItemClickListener {
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView playIcon;
        public ImageView optionIcon;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.img_avatar_file);
            this.optionIcon = (ImageView) view.findViewById(R.id.img_option_file);
            this.playIcon = (ImageView) view.findViewById(R.id.img_play_video);
        }
    }

    public VideoRecoverAdapter(ArrayList<File> arrayList, Context context2, int i) {
        this.files = arrayList;
        this.viewMode = i;
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder(this.inflater.inflate(R.layout.item_video_recover, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int i) {
        // Glide replaces any earlier request on this view, so a recycled row does not later
        // receive the previous video's frame; unlike the image adapter, no placeholder is given.
        com.bumptech.glide.Glide.with(this.context).load(this.files.get(i).getPath()).into(holder.thumbnail);
        // Set in both branches so a recycled holder never keeps the previous row's visibility.
        if (this.viewMode == 1) {
            holder.playIcon.setVisibility(View.GONE);
        } else {
            holder.playIcon.setVisibility(View.VISIBLE);
        }
        // Handlers are attached only with a listener set; ActionClickListener later casts that
        // listener to Restore_Video_Activity, and both handlers keep index i from this bind.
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
