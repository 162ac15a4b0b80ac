/*
 * Shows recovered document files as rows with a name, the full path and a type icon picked from
 * the file's extension. Icons are drawables loaded into the square thumbnail through Glide, and an
 * extension that matches none of them clears the thumbnail. Row taps go to ClickHandler and
 * option-icon taps to ActionClickListener type 1, which opens the delete and share popup. Both
 * handlers are attached only once onItemClickListener is set.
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

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class DocumentRecoverAdapter extends RecyclerView.Adapter<DocumentRecoverAdapter.DocumentViewHolder> {
    public ArrayList<File> files;
    public LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public TextView pathText;
        public SquareImageView thumbnail;
        public View divider;

        public DocumentViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.img_option_file);
            this.nameText = (TextView) view.findViewById(R.id.txt_name);
            this.pathText = (TextView) view.findViewById(R.id.txt_path);
            this.thumbnail = (SquareImageView) view.findViewById(R.id.squareimageview);
            this.divider = view.findViewById(R.id.lineview);
        }
    }

    /**
     * Keeps the list by reference, so later changes to it show once the adapter is notified; the
     * context is used only to build the inflater.
     */
    public DocumentRecoverAdapter(ArrayList<File> arrayList, Context context2, int i) {
        this.files = arrayList;
        this.inflater = LayoutInflater.from(context2);
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DocumentViewHolder(this.inflater.inflate(R.layout.item_document_recover, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final DocumentViewHolder documentViewHolder, int i) {
        File file = this.files.get(i);
        // Throws NullPointerException at once if no holder is passed.
        Objects.requireNonNull(documentViewHolder);
        String path = file.getAbsolutePath();
        // Keeps the text after the last slash, e.g. /storage/Docs/report.pdf gives report.pdf;
        // with no slash lastIndexOf gives -1, so the whole path is kept.
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        documentViewHolder.nameText.setText(fileName);
        // The row shows getPath, while the extension checks below use the absolute path.
        documentViewHolder.pathText.setText(file.getPath());
        // The color filter is reset before any branch runs, so the thumbnail shows its drawable
        // untinted whichever icon is chosen.
        documentViewHolder.thumbnail.clearColorFilter();

        // Suffix checks are case-sensitive, so ".PDF" matches none of them and its icon is cleared.
        // ".xls" and ".xlsx" never overlap, because endsWith compares the whole suffix.
        if (path.endsWith(".pdf")) {
            documentViewHolder.thumbnail.clearColorFilter();
            // Glide is scoped to the row's root view and loads a bundled drawable resource; a new
            // into() on the same view replaces any earlier request on it.
            com.bumptech.glide.Glide.with(documentViewHolder.itemView.getRootView()).load(R.drawable.ic_pdf).into(documentViewHolder.thumbnail);
        } else if (path.endsWith(".doc")) {
            documentViewHolder.thumbnail.clearColorFilter();
            com.bumptech.glide.Glide.with(documentViewHolder.itemView.getRootView()).load(R.drawable.ic_doc).into(documentViewHolder.thumbnail);
        } else if (path.endsWith(".xls")) {
            documentViewHolder.thumbnail.clearColorFilter();
            com.bumptech.glide.Glide.with(documentViewHolder.itemView.getRootView()).load(R.drawable.ic_xls).into(documentViewHolder.thumbnail);
        } else if (path.endsWith(".xlsx")) {
            documentViewHolder.thumbnail.clearColorFilter();
            com.bumptech.glide.Glide.with(documentViewHolder.itemView.getRootView()).load(R.drawable.ic_xlsx).into(documentViewHolder.thumbnail);
        } else if (path.endsWith(".ppt")) {
            documentViewHolder.thumbnail.clearColorFilter();
            com.bumptech.glide.Glide.with(documentViewHolder.itemView.getRootView()).load(R.drawable.ic_ppt).into(documentViewHolder.thumbnail);
        } else if (path.endsWith(".pptx")) {
            documentViewHolder.thumbnail.clearColorFilter();
            com.bumptech.glide.Glide.with(documentViewHolder.itemView.getRootView()).load(R.drawable.ic_pptx).into(documentViewHolder.thumbnail);
        } else if (path.endsWith(".html")) {
            documentViewHolder.thumbnail.clearColorFilter();
            com.bumptech.glide.Glide.with(documentViewHolder.itemView.getRootView()).load(R.drawable.ic_html).into(documentViewHolder.thumbnail);
        } else if (path.endsWith(".js")) {
            documentViewHolder.thumbnail.clearColorFilter();
            com.bumptech.glide.Glide.with(documentViewHolder.itemView.getRootView()).load(R.drawable.ic_js).into(documentViewHolder.thumbnail);
        } else if (path.endsWith(".txt")) {
            documentViewHolder.thumbnail.clearColorFilter();
            com.bumptech.glide.Glide.with(documentViewHolder.itemView.getRootView()).load(R.drawable.ic_txt).into(documentViewHolder.thumbnail);
        } else {
            // Clearing cancels any pending load and empties the thumbnail, so a reused row does
            // not keep another file's icon.
            com.bumptech.glide.Glide.with(documentViewHolder.itemView.getRootView()).clear(documentViewHolder.thumbnail);
        }

        // Handlers are attached only when a listener is set; both capture index i as it was at
        // this bind.
        if (this.onItemClickListener != null) {
            documentViewHolder.itemView.setOnClickListener(new ClickHandler(this, i));
            // ActionClickListener casts the listener to Restore_Document_Activity, so the listener
            // set on this adapter must be that activity.
            documentViewHolder.iconView.setOnClickListener(new ActionClickListener(this, documentViewHolder, i));
        }
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }
}
