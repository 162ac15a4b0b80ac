package melbenex.photosrecovery.videosrecovery.allrecovery.models;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Keep;

/**
 * One contact row of the contact screens: the contact (or raw contact) id, its name, one phone
 * number, the raw contact the name comes from, and the contact's photo.
 */
@Keep
public class ContactModel {
    public String id;
    public String name;
    public String mobileNumber;
    public String contacts_raw_id;
    public Bitmap photo;
    public Uri photoURI;

    public String getId() {
        return this.id;
    }

    public String getContacts_raw_id() {
        return this.contacts_raw_id;
    }
}
