package com.prilania.base.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes received files known to the media store, so that the gallery and the video player list them.
 */
public class FileUtil {

    public static void ablumUpdate(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/*"}, null);
    }

    public static void videoUpdate(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/*"}, null);
    }
}
