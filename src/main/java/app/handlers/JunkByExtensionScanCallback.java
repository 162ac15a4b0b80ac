/*
 * Receives the results of a junk scan and sorts each found item into one of the main activity's
 * junk groups by file extension, while reporting to the activity's handler. Messages 4129, 4130
 * and 4131 mark begin, each progress item (carried in obj) and finish, and are handled on the
 * handler's thread.
 */
package app.handlers;

import android.os.Message;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.MainActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkGroup;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkInfo;
import melbenex.photosrecovery.videosrecovery.allrecovery.utils.IScanCallback;

import java.util.ArrayList;

public class JunkByExtensionScanCallback implements IScanCallback {

    public final MainActivityAF activity;

    public JunkByExtensionScanCallback(MainActivityAF activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.handler.obtainMessage(4129).sendToTarget();
    }

    @Override
    public void onFinish(ArrayList<JunkInfo> junkInfos) {
        for (JunkInfo junkInfo: junkInfos) {
            // picks the group from the first child's file extension
            int groupIndex = 0;
            // Only the first child's path is checked, so an item with no children throws
            // IndexOutOfBoundsException. E.g. a path ending in .apk selects group 2, and one
            // ending in .txt stays in group 0.
            String path = junkInfo.mChildren.get(0).mPath;
            if (path.endsWith(".apk")) {
                groupIndex = 2;
            } else if (path.endsWith(".log")) {
                groupIndex = 4;
            } else if (path.endsWith(".tmp") || path.endsWith(".temp")) {
                groupIndex = 3;
            }

            JunkGroup junkGroup = activity.junkGroups.get(groupIndex);
            junkGroup.mChildren.addAll(junkInfo.mChildren);
            junkGroup.mSize = junkInfo.mSize;
        }
        activity.handler.obtainMessage(4131).sendToTarget();
    }

    @Override
    public void onProgress(JunkInfo junkInfo) {
        Message obtainMessage = activity.handler.obtainMessage(4130);
        obtainMessage.obj = junkInfo;
        obtainMessage.sendToTarget();
    }
}
