/*
 * Lists ContactModel entries as rows of name and mobile number. The holder is an inner class, so
 * each holder reaches its adapter through its adapter field. Unlike the file adapters, the row's
 * click listener is set once when the holder is created rather than on every bind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.BackPressClickListener;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ContactModel;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    public ArrayList<ContactModel> contacts;
    public Context context;
    public OnContactClickListener listener;

    /**
     * Callback that receives the chosen contact; the adapter stores the instance passed to its
     * constructor in listener.
     */
    public interface OnContactClickListener {
        void onContactSelected(ContactModel contactModel);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView numberText;
        public View divider;
        /**
         * The outer adapter instance, exposed so code that holds only the holder can reach the
         * contacts list and the listener.
         */
        public final ContactAdapter adapter = ContactAdapter.this;

        public ContactViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.txt_name);
            this.numberText = (TextView) view.findViewById(R.id.txt_number);
            this.divider = view.findViewById(R.id.lineview);
            // Receives the holder rather than a fixed index, because this runs once per holder
            // while the row it shows changes with each bind.
            view.setOnClickListener(new BackPressClickListener(this));
        }
    }

    public ContactAdapter(Context context2, ArrayList<ContactModel> arrayList, OnContactClickListener onContactClickListener) {
        this.context = context2;
        this.contacts = arrayList;
        this.listener = onContactClickListener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ContactViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_contact_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        // Name and number come from the same list entry, so the list must hold at least i + 1
        // items.
        contactViewHolder.nameText.setText(this.contacts.get(i).name);
        contactViewHolder.numberText.setText(this.contacts.get(i).mobileNumber);
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }
}
