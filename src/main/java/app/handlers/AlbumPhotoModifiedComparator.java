/*
 * Ranks AlbumPhoto objects by last-modified time, latest first; the single INSTANCE holds no state
 * and can be shared.
 */
package app.handlers;

import melbenex.photosrecovery.videosrecovery.allrecovery.models.AlbumPhoto;

import java.util.Comparator;

public final class AlbumPhotoModifiedComparator implements Comparator {

    public static final AlbumPhotoModifiedComparator INSTANCE = new AlbumPhotoModifiedComparator();

    // Newest first
    @Override
    public final int compare(Object first, Object second) {
        // Any element that is not an AlbumPhoto makes these casts throw ClassCastException.
        AlbumPhoto photo1 = (AlbumPhoto) first;
        AlbumPhoto photo2 = (AlbumPhoto) second;
        return Long.compare(photo2.getLastModified(), photo1.getLastModified());
    }

}
