package com.hihonor.adsdk.base.monitor.report.event.callback;

/** The event callback under the monitor events' path. */
public interface EventCallback extends com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback {
}
