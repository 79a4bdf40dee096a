package com.hihonor.adsdk.common.safe;

import android.content.Intent;

/** Reads an intent's extras without letting a missing intent or a bad extra throw. */
public class SafeIntent {
    private final Intent intent;

    public SafeIntent(Intent intent) {
        this.intent = intent;
    }

    public String getStringExtra(String name) {
        try {
            return intent == null ? null : intent.getStringExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
