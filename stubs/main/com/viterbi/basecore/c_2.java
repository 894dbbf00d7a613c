/* Stand-in (stubs/) for the viterbi ad service's banner and interstitial ads: shows none. */
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class c_2 {

    private static final c_2 INSTANCE = new c_2();

    public static c_2 d() {
        return INSTANCE;
    }

    public void l(Activity activity, ViewGroup container) {
    }

    public void o(Activity activity) {
    }
}
