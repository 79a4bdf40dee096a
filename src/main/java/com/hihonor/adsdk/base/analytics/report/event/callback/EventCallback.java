package com.hihonor.adsdk.base.analytics.report.event.callback;

/**
 * The reporting callback an event is built with. The analytics, monitor and stat events import it
 * under three paths; the other two extend this one, so BaseEvent takes each.
 */
public interface EventCallback {
}
