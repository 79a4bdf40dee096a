package items;

import android.content.Context;

/**
 * Stand-in for the debug kit's menu entry (DoKit is not served here): a title and what a tap on it
 * does, read by {@link debugkit.DebugKitBuilder}.
 */
public abstract class BaseItem {
    public final int titleRes;

    protected BaseItem(int titleRes) {
        this.titleRes = titleRes;
    }

    /** Runs when the entry is picked; the context is the activity the menu shows over. */
    public abstract void onClick(Context context);
}
