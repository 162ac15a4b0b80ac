/*
 * Groups scanned file entries under one folder string together with a lastModified time. Its
 * fields are public, so callers may set them directly or through the setters with the same effect.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class AlbumPhoto {
    public long lastModified;
    /**
     * Null until it is set, because the class never creates a list itself.
     */
    public ArrayList<ItemFileScanning> listPhoto;
    public String str_folder;

    public long getLastModified() {
        return this.lastModified;
    }

    public ArrayList<ItemFileScanning> getListPhoto() {
        return this.listPhoto;
    }

    public String getStr_folder() {
        return this.str_folder;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setListPhoto(ArrayList<ItemFileScanning> listPhoto) {
        this.listPhoto = listPhoto;
    }

    public void setStr_folder(String folder) {
        this.str_folder = folder;
    }
}
