package com.czhj.sdk.logger;

import android.util.Log;

/** Stand-in for the Sigmob common library's logger (bundled with the mediation SDK). */
public final class SigmobLog {
    private SigmobLog() {
    }

    public static void i(String msg) {
        Log.i("Sigmob", msg);
    }
}
