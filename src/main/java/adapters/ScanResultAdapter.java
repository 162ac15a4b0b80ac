/*
 * Lists scan results as rows showing a check mark, a readable size, the file name, its path and a
 * type icon. Each row comes from an ItemFileScanning entry, which supplies the checked state, the
 * byte size and the path. Row taps go to ClickHandler, and the divider under the last row is
 * hidden; both happen only once onItemClickListener is set. Unlike the restore adapters, this one
 * has no option icon or popup.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.theophrast.ui.widget.SquareImageView;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ItemFileScanning;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Objects;

public class ScanResultAdapter extends RecyclerView.Adapter<ScanResultAdapter.ScanResultViewHolder> {
    public ArrayList<ItemFileScanning> scannedFiles;
    public final LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
    }

    public class ScanResultViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkIcon;
        public final TextView nameText;
        public final TextView pathText;
        public final TextView sizeText;
        public final SquareImageView thumbnail;
        public View divider;

        public ScanResultViewHolder(View view) {
            super(view);
            this.sizeText = (TextView) view.findViewById(R.id.txt_size);
            this.thumbnail = (SquareImageView) view.findViewById(R.id.squareimageview);
            this.nameText = (TextView) view.findViewById(R.id.txt_name);
            this.pathText = (TextView) view.findViewById(R.id.txt_path);
            this.checkIcon = (ImageView) view.findViewById(R.id.img_check);
            this.divider = view.findViewById(R.id.lineview);
        }
    }

    public ScanResultAdapter(Context context2, ArrayList<ItemFileScanning> arrayList) {
        this.scannedFiles = arrayList;
        this.inflater = LayoutInflater.from(context2);
    }

    @Override
    public ScanResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ScanResultViewHolder(this.inflater.inflate(R.layout.item_file_linear, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ScanResultViewHolder holder, int i) {
        ItemFileScanning itemFileScanning = this.scannedFiles.get(i);
        // Throws NullPointerException at once if no holder is passed.
        Objects.requireNonNull(holder);
        // INVISIBLE rather than GONE keeps the check icon's space, so unchecked rows stay aligned
        // with checked ones.
        if (itemFileScanning.isCheck()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }
        long sizeFile = itemFileScanning.getSizeFile();
        String sizeLabel;
        // Size with 1000-based units (kB, MB, ...)
        if (-1000 >= sizeFile || sizeFile >= 1000) {
            StringCharacterIterator stringCharacterIterator = new StringCharacterIterator("kMGTPE");
            // Divides by 1000 while the value would round to 1000.0 or more in the current unit,
            // moving one letter along kMGTPE each time. E.g. 1,234,567 loops once, becoming 1234
            // at M, and prints "1.2 MB"; 999,999 becomes 999 at M and prints "1.0 MB" rather than
            // "1000.0 kB"; 999,949 skips the loop and prints "999.9 kB".
            while (sizeFile <= -999950 || sizeFile >= 999950) {
                // Integer division drops the remainder at each step, so only the digits kept for
                // the final decimal survive.
                sizeFile /= 1000;
                stringCharacterIterator.next();
            }
            // The last division is done in double to keep one decimal; String.format uses the
            // default locale, so the decimal separator can be a comma.
            sizeLabel = String.format("%.1f %cB", Double.valueOf(sizeFile / 1000.0), Character.valueOf(stringCharacterIterator.current()));
        } else {
            sizeLabel = sizeFile + " B";
        }
        holder.sizeText.setText(sizeLabel);
        String pathFile = itemFileScanning.getPathFile();
        // Takes the text after the last slash; with no slash the whole path is kept.
        String fileName = pathFile.substring(pathFile.lastIndexOf("/") + 1);
        holder.nameText.setText(fileName);
        holder.pathText.setText(pathFile);
        // Matching is by suffix and is case-sensitive; any extension not listed here clears the
        // icon, so a recycled row does not keep the previous file's one.
        if (pathFile.endsWith(".pdf")) {
            com.bumptech.glide.Glide.with(holder.itemView.getRootView()).load(R.drawable.ic_pdf).into(holder.thumbnail);
        } else if (pathFile.endsWith(".doc")) {
            com.bumptech.glide.Glide.with(holder.itemView.getRootView()).load(R.drawable.ic_doc).into(holder.thumbnail);
        } else if (pathFile.endsWith(".xls")) {
            com.bumptech.glide.Glide.with(holder.itemView.getRootView()).load(R.drawable.ic_xls).into(holder.thumbnail);
        } else if (pathFile.endsWith(".xlsx")) {
            com.bumptech.glide.Glide.with(holder.itemView.getRootView()).load(R.drawable.ic_xlsx).into(holder.thumbnail);
        } else if (pathFile.endsWith(".ppt")) {
            com.bumptech.glide.Glide.with(holder.itemView.getRootView()).load(R.drawable.ic_ppt).into(holder.thumbnail);
        } else if (pathFile.endsWith(".pptx")) {
            com.bumptech.glide.Glide.with(holder.itemView.getRootView()).load(R.drawable.ic_pptx).into(holder.thumbnail);
        } else if (pathFile.endsWith(".html")) {
            com.bumptech.glide.Glide.with(holder.itemView.getRootView()).load(R.drawable.ic_html).into(holder.thumbnail);
        } else if (pathFile.endsWith(".js")) {
            com.bumptech.glide.Glide.with(holder.itemView.getRootView()).load(R.drawable.ic_js).into(holder.thumbnail);
        } else if (pathFile.endsWith(".txt")) {
            com.bumptech.glide.Glide.with(holder.itemView.getRootView()).load(R.drawable.ic_txt).into(holder.thumbnail);
        } else {
            com.bumptech.glide.Glide.with(holder.itemView.getRootView()).clear(holder.thumbnail);
        }
        // Only with a listener set does the row get a click handler, which captures index i at
        // bind time, and its divider state.
        if (this.onItemClickListener != null) {
            holder.itemView.setOnClickListener(new ClickHandler(this, i));
            // The last row has no divider and all others show it; both branches are set because
            // holders are recycled.
            if (i == getItemCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.scannedFiles.size();
    }
}
