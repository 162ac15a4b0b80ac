/*
 * Shows a list of audio files as rows of name and path, reading File objects from the list by
 * index. Row taps go to ClickHandler and option-icon taps to ActionClickListener type 0, which
 * opens the delete and share popup; both are attached only once onItemClickListener has been set.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.ArrayList;

public class AudioRecoverAdapter extends RecyclerView.Adapter<AudioRecoverAdapter.AudioViewHolder> {
    public ArrayList<File> files;
    public final LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
    }

    /**
     * Static holder, so it keeps no reference to the adapter; the views are looked up once per
     * inflated row.
     */
    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public ImageView optionIcon;
        public final TextView nameText;
        public final TextView pathText;
        public View divider;

        public AudioViewHolder(View view) {
            super(view);
            this.optionIcon = view.findViewById(R.id.img_option_file);
            this.nameText = (TextView) view.findViewById(R.id.txt_name);
            this.pathText = (TextView) view.findViewById(R.id.txt_path);
            this.divider = view.findViewById(R.id.lineview);
        }
    }

    /**
     * Keeps the list by reference, so later changes to it show once the adapter is notified; the
     * context is used only to build the inflater.
     */
    public AudioRecoverAdapter(ArrayList<File> arrayList, Context context2, int i) {
        this.files = arrayList;
        this.inflater = LayoutInflater.from(context2);
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AudioViewHolder(this.inflater.inflate(R.layout.item_audio_recover, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int i) {
        File file = this.files.get(i);
        holder.nameText.setText(file.getName());
        holder.pathText.setText(file.getPath());
        // With no listener set, rows are bound without click handlers; the index i given to both
        // handlers is fixed at bind time.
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
