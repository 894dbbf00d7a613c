package com.prilania.base.utils;

import android.content.Context;

import com.lgzkmxy.hjkl.R;

public class VTBStringUtils {

    /** The words shown when a permission was refused. */
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.permissions_prompt);
    }
}
