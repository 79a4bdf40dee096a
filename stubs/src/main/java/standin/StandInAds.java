package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Shared by the ad SDK stand-ins in this module: answers arrive on the main looper after a short
 * load time, a shown ad is a plain view saying it is an ad. Placements named in noFill answer
 * "no ad", as a network without fill does.
 */
public final class StandInAds {
    public static final long LOAD_MILLIS = 200;
    public static final Set<String> noFill = new HashSet<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static boolean fills(String placementId) {
        return !noFill.contains(placementId);
    }

    public static void later(Runnable step) {
        main.postDelayed(step, LOAD_MILLIS);
    }

    public static void post(Runnable step) {
        main.post(step);
    }

    public static View adView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad (stand-in)");
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /** Puts an ad view over the activity's content and returns it. */
    public static View showOver(Activity activity) {
        View view = adView(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view);
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
