package com.hihonor.adsdk.base.stat.report.event.model;

/** The event callback under the stat events' path. */
public interface EventCallback extends com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback {
}
