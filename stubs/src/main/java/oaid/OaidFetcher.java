package oaid;

import android.content.Context;

/**
 * Stand-in for the third-party OAID library (Android_CN_OAID's DeviceID.getOAID, served only by
 * JitPack): no vendor identifier service exists here, so it answers "not supported".
 */
public final class OaidFetcher {
    private OaidFetcher() {
    }

    public static void fetch(Context context, OaidCallback callback) {
        callback.onError(new UnsupportedOperationException("OAID not supported on this device"));
    }
}
