/*
 * Receives scan events: ProcessScanTask calls onBegin first, then onProgress for each resolved
 * item, then onFinish once with the sorted list.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.utils;

import androidx.annotation.Keep;

import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkInfo;

import java.util.ArrayList;

@Keep
public interface IScanCallback {
    void onBegin();

    void onFinish(ArrayList<JunkInfo> arrayList);

    void onProgress(JunkInfo junkInfo);
}
