package melbenex.photosrecovery.videosrecovery.allrecovery.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * One piece of junk found by a scan: a process, a cache folder, or a file. Entries that stand for
 * several files hold them as mChildren. Ordered by mSize.
 */
@Keep
public class JunkInfo implements Comparable<JunkInfo> {
    public String name;
    public String mPackageName;
    public String mPath;
    public long mSize;
    public boolean mIsChild;
    public boolean mIsVisible;
    public ArrayList<JunkInfo> mChildren = new ArrayList<>();

    @Override
    public int compareTo(JunkInfo other) {
        return Long.compare(mSize, other.mSize);
    }
}
