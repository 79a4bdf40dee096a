package com.hihonor.adsdk.base;

import java.util.concurrent.atomic.AtomicBoolean;

/** Switches of the SDK's optional features, off until turned on. */
public final class FeatureSwitch {
    /** Whether workflow track events are sent. */
    public static final AtomicBoolean workflowTrackSwitch = new AtomicBoolean();

    /**
     * Private: the class only holds static switches.
     */
    private FeatureSwitch() {
    }
}
