// Stand-in for Firebase crash reporting, which is not served here; not the real library.
// It only writes the reported throwable to the log.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "report", throwable);
    }
}
