/*
 * A process-wide singleton that starts working once init registers it with an Application. It
 * keeps a list of live activities, ordered by last resume, and counts the started ones. The list
 * feeds getTopActivity and finishAllActivity. When the count moves from zero to one, or back to
 * zero, the registered listeners hear that the app was shown or hidden.
 */
package com.misano.library.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's open activities and whether the app is in the foreground.
 */
public final class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    public interface OnApplicationStateChangeListener {
        /**
         * time is the moment the app came to the foreground, in milliseconds.
         */
        void onApplicationShown(long time);

        void onApplicationHidden();
    }

    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();
    private final List<Activity> activities = new ArrayList<>();
    private final List<OnApplicationStateChangeListener> listeners = new ArrayList<>();
    private Application application;
    /**
     * Number of activities between onActivityStarted and onActivityStopped.
     */
    private int startedCount;

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Follows the activities of app; a new application replaces the one followed before.
     */
    public void init(Application app) {
        // Calling init again with the same application does nothing, so the callbacks are not
        // registered twice with it.
        if (application == app) return;
        if (application != null) application.unregisterActivityLifecycleCallbacks(this);
        // The previous application's activities and count are dropped before the new one is
        // followed.
        activities.clear();
        startedCount = 0;
        application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * For an activity created before init ran.
     */
    public void attach(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public Activity getTopActivity() {
        // Walks from the end, where the most recently resumed activity sits, and skips any that
        // are finishing. With [A, B] and B finishing it returns A; with an empty list it returns
        // null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) return activity;
        }
        return null;
    }

    public void finishAllActivity() {
        // Works on a copy, so changes to the list while activities finish do not affect the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void exit() {
        finishAllActivity();
    }

    public void addApplicationStateChangeListener(OnApplicationStateChangeListener listener) {
        // A listener already present is not added twice.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeApplicationStateChangeListener(OnApplicationStateChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        attach(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the start that moves the count from 0 to 1 notifies: A started (0→1) fires shown, B
        // started (1→2) fires nothing.
        if (startedCount++ == 0) {
            long time = System.currentTimeMillis();
            for (OnApplicationStateChangeListener l : new ArrayList<>(listeners)) l.onApplicationShown(time);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity becomes the top one.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The check keeps the count from going below zero. Hidden fires only on the step from 1 to
        // 0: B stopped (2→1) fires nothing, A stopped (1→0) fires hidden.
        if (startedCount > 0 && --startedCount == 0) {
            for (OnApplicationStateChangeListener l : new ArrayList<>(listeners)) l.onApplicationHidden();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
