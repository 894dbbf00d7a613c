/* Stand-in (stubs/) for the viterbi ad service BaseCore: shows no ad; an action runs at once. */
package com.viterbi.basecore;

import android.app.Activity;

public class BaseCore {

    private static final BaseCore INSTANCE = new BaseCore();

    public static BaseCore getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }

    public void beforeAction(Activity activity, ActionCallback callback) {
        callback.onAction();
    }

    public interface ActionCallback {
        void onAction();
    }
}
