/*
 * Shows scanned files as a vertical list with name, full path, size, a check mark and a fixed
 * audio icon. onBindViewHolder fills each row from the item at its position. When a listener is
 * set, it attaches a ClickHandler that toggles the row's selection in ScanningAllFilesActivityAF
 * and hides the divider under the last row. The list is held by reference, so the caller's changes
 * show once the adapter is notified.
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
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ItemFileScanning;

import java.text.StringCharacterIterator;
import java.util.ArrayList;

public class LinearAdapter extends RecyclerView.Adapter {
	public final ArrayList<ItemFileScanning> items;
	public final LayoutInflater inflater;
	public Context context = null;
	public ItemListener listener;

	public LinearAdapter(Context context, ArrayList<ItemFileScanning> items) {
		this.context = context;
		this.items = items;
		// Initialize the LayoutInflater using the context
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_file_linear, parent, false);
		return new LinearViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final LinearViewHolder itemController = (LinearViewHolder) holder;
		// Get the relative data row and send its data to the item View
		ItemFileScanning rowPos = items.get(position);
		itemController.onBind(rowPos);

		// Without a listener, neither the click handler nor the divider visibility is set, so the
		// divider keeps its layout default.
		if (listener != null) {
			itemController.itemView.setOnClickListener(new ClickHandler(this, position));
			// The last row has no divider below it
			if (position == getItemCount() - 1) {
				itemController.lineview.setVisibility(View.GONE);
			} else {
				itemController.lineview.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public class LinearViewHolder extends RecyclerView.ViewHolder {
		public final TextView txt_size;
		public final TextView txt_name;
		public final TextView txt_path;
		public final ImageView squareimageview;
		public final ImageView img_check;
		public View lineview;


		public LinearViewHolder(View view) {
			super(view);
			txt_size =  view.findViewById(R.id.txt_size);
			txt_name = view.findViewById(R.id.txt_name);
			txt_path = view.findViewById(R.id.txt_path);
			squareimageview = view.findViewById(R.id.squareimageview);
			img_check = view.findViewById(R.id.img_check);
			lineview = view.findViewById(R.id.lineview);

		}


		public void onBind(ItemFileScanning item) {

			if (item.isCheck()) {
				img_check.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the mark's space, so row text does not shift when selection
				// changes.
				img_check.setVisibility(View.INVISIBLE);
			}

			// Human-readable size with decimal (SI) units
			long sizeFile = item.getSizeFile();
			String size;
			if (-1000L >= sizeFile || sizeFile >= 1000L) {
				StringCharacterIterator iterator = new StringCharacterIterator("kMGTPE");
				// Same decimal scaling as the grid: 2500000 becomes 2500 on 'M' and prints "2.5
				// MB".
				while (sizeFile <= -999950L || sizeFile >= 999950L) {
					sizeFile /= 1000L;
					iterator.next();
				}
				size = String.format("%.1f %cB", sizeFile / 1000.0, iterator.current());
			} else {
				size = sizeFile + " B";
			}
			txt_size.setText(size);

			// File path
			String imageFilePath = item.getPathFile();
			// Text after the last '/'; a path with no slash gives lastIndexOf -1, so the whole
			// path is shown.
			String fileName = imageFilePath.substring(imageFilePath.lastIndexOf("/") + 1);
			txt_name.setText(fileName);


			txt_path.setText(imageFilePath);

			// Every row shows the same audio drawable rather than a preview of the file.
			com.bumptech.glide.Glide.with(context)
							.load(R.drawable.ic_audio_recover)
							.into(squareimageview);
		}
	}

	/**
	 * An empty marker type; ClickHandler casts whatever object fills it to
	 * ScanningAllFilesActivityAF.
	 */
	public interface ItemListener {
	}
}
