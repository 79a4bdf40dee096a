package com.velrilio.sdk;

/**
 * Stand-in for the mediation SDK's per-network init callback.
 */
public interface WMNetworkInitListener {
    void onNetworkInitBefore(int channelId, Object nwInitInstance);

    void onNetworkInitFailed(int channelId, int errorCode, String errorMsg);

    void onNetworkInitSuccess(int channelId);
}
