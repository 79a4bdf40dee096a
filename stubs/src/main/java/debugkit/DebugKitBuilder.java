/*
 * build() hooks activity resumes to add one tagged "DoKit" label at the content's right edge,
 * skipped if already there; a tap lists the added kits' titles in a dialog and calls the picked
 * kit's onClick with that activity.
 */
package debugkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import items.BaseItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the debug kit (DoKit is not served here): build() puts a small "DoKit" entry over
 * each resumed activity; a tap lists the kits by title and runs the one picked.
 */
public final class DebugKitBuilder {
    private static final String ENTRY_TAG = "debugkit.entry";
    private final Application app;
    private final List<BaseItem> kits = new ArrayList<>();

    public DebugKitBuilder(Application app) {
        this.app = app;
    }

    public DebugKitBuilder addKits(List<? extends BaseItem> kits) {
        this.kits.addAll(kits);
        return this;
    }

    public void build() {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { addEntry(activity); }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    private void addEntry(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.findViewWithTag(ENTRY_TAG) != null) return;
        TextView entry = new TextView(activity);
        entry.setTag(ENTRY_TAG);
        entry.setText("DoKit");
        entry.setTextColor(Color.WHITE);
        entry.setBackgroundColor(0xCC3F51B5);
        entry.setPadding(24, 16, 24, 16);
        entry.setOnClickListener(v -> showMenu(activity));
        content.addView(entry, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private void showMenu(Activity activity) {
        CharSequence[] titles = new CharSequence[kits.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = activity.getString(kits.get(i).titleRes);
        new AlertDialog.Builder(activity)
            .setItems(titles, (dialog, which) -> kits.get(which).onClick(activity))
            .show();
    }
}
