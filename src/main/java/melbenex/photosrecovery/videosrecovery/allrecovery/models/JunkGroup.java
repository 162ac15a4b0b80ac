package melbenex.photosrecovery.videosrecovery.allrecovery.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * The junk of one kind (cache, processes, apk, tmp, log) and its total size.
 */
@Keep
public class JunkGroup {
    public ArrayList<JunkInfo> mChildren = new ArrayList<>();
    public long mSize;
}
