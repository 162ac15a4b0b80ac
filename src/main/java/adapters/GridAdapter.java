/*
 * Shows scanned files as a grid of square thumbnails with a size label, a check mark and a play
 * overlay for videos. onCreateViewHolder inflates item_file_grid, and onBindViewHolder fills it
 * from the item at that position. Only when a listener is set does it attach a ClickHandler, which
 * forwards the tap to ScanningAllFilesActivityAF.toggleItem. The list is held by reference, so the
 * caller's changes show once the adapter is notified.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.theophrast.ui.widget.SquareImageView;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ItemFileScanning;

import java.text.StringCharacterIterator;
import java.util.ArrayList;

public class GridAdapter extends RecyclerView.Adapter {
    public ArrayList<ItemFileScanning> items;
    public final LayoutInflater inflater;
    public Context context = null;
    /**
     * Not assigned in this class; until the owner sets it, bound rows get no click listener.
     */
    public GridItemListener listener;


    public GridAdapter(Context context, ArrayList<ItemFileScanning> items) {
        this.context = context;
        this.items = items;
        // Initialize the LayoutInflater using the context
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_file_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      final GridViewHolder itemController = (GridViewHolder) holder;
      ItemFileScanning rowPos = items.get(position);
      itemController.onBind(rowPos);

      if (listener != null) {
         // A new handler is made on each bind, so it carries the position of that bind.
         itemController.itemView.setOnClickListener(new ClickHandler(this, position));
      }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView sizeFile;
        public SquareImageView imgThumbnail;
        public AppCompatImageView img_check;
        public AppCompatImageView rel_play;


        public GridViewHolder(View view) {
            super(view);
            sizeFile  = view.findViewById(R.id.tv_size_file);
            imgThumbnail =view.findViewById(R.id.squareimageview);
            img_check = view.findViewById(R.id.img_check);
            rel_play = view.findViewById(R.id.rel_play);

        }


        public void onBind(ItemFileScanning item) {

            // Video files get a play overlay
            String imageFilePath = item.getPathFile();
            // The match is case-sensitive, so a name ending in ".MP4" gets no overlay.
            if (imageFilePath.endsWith(".3gp") || imageFilePath.endsWith(".mp4") || imageFilePath.endsWith(".mkv") ||  imageFilePath.endsWith(".flv")) {
                rel_play.setVisibility(View.VISIBLE);
            } else {
                rel_play.setVisibility(View.GONE);
            }


            if (item.isCheck()) {
                img_check.setVisibility(View.VISIBLE);
            } else {
                img_check.setVisibility(View.GONE);
            }
            // Human-readable size with decimal (SI) units
            long size = item.getSizeFile();
            String sizeText;
            // Sizes strictly between -1000 and 1000 print as plain bytes, for example "512 B".
            if (-1000L >= size || size >= 1000L) {
                StringCharacterIterator iterator = new StringCharacterIterator("kMGTPE");
                // The loop stops below 999950 so the final one-decimal value never rounds up to
                // "1000.0". Example: 1234567 becomes 1234 with the iterator on 'M', printed as
                // "1.2 MB"; 999000 skips the loop and prints "999.0 kB".
                while (size <= -999950L || size >= 999950L) {
                    size /= 1000L;
                    iterator.next();
                }
                sizeText = String.format("%.1f %cB", size / 1000.0, iterator.current());
            } else {
                sizeText = size + " B";
            }
            sizeFile.setText(sizeText);
            // Glide decodes the thumbnail from the file path and shows the placeholder colour
            // until the load finishes.
            com.bumptech.glide.Glide.with(context).load(item.getPathFile())
                    .placeholder(R.color.stockeCard)
                    .into(imgThumbnail);
        }
    }

    /**
     * An empty marker type; ClickHandler casts whatever object fills it to
     * ScanningAllFilesActivityAF.
     */
    public interface GridItemListener {
    }
}
