/*
 * Holds one scanned file as a path, a creation time, a size and a mutable check flag, all given at
 * construction and changeable through setters.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.models;

import androidx.annotation.Keep;

@Keep
public class ItemFileScanning {
    private boolean check;
    /**
     * May be null, because nothing here validates the path.
     */
    private String pathFile;
    private long dateCreate;
    /**
     * Stored as given with no unit or range check, so zero or negative values pass through
     * unchanged.
     */
    private long sizeFile;

    public ItemFileScanning(boolean check, String pathFile, long dateCreate, long sizeFile) {
        this.check = check;
        this.pathFile = pathFile;
        this.dateCreate = dateCreate;
        this.sizeFile = sizeFile;
    }

    public long getDateCreate() {
        return this.dateCreate;
    }

    public String getPathFile() {
        return this.pathFile;
    }

    public long getSizeFile() {
        return this.sizeFile;
    }

    public boolean isCheck() {
        return this.check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDateCreate(long dateCreate) {
        this.dateCreate = dateCreate;
    }

    public void setPathFile(String pathFile) {
        this.pathFile = pathFile;
    }

    public void setSizeFile(long sizeFile) {
        this.sizeFile = sizeFile;
    }
}
