/*
 * Compares AlbumPhoto objects so that a sort puts later last-modified times ahead of earlier ones.
 */
package app.handlers;

import melbenex.photosrecovery.videosrecovery.allrecovery.models.AlbumPhoto;

import java.util.Comparator;

public final class AlbumPhotoTimeComparator implements Comparator {

    public static final AlbumPhotoTimeComparator INSTANCE = new AlbumPhotoTimeComparator();

    // Newest first
    @Override
    public final int compare(Object first, Object second) {
        AlbumPhoto photo1 = (AlbumPhoto) first;
        AlbumPhoto photo2 = (AlbumPhoto) second;
        // Equal times return 0, so a stable sort keeps those photos in their input order.
        return Long.compare(photo2.getLastModified(), photo1.getLastModified());
    }
}
