package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared by the ad SDK stand-ins in this module: answers arrive on the main looper after a short
 * load time, a shown ad is a plain view saying it is an ad. Placements named in noFill answer
 * "no ad", as a network without fill does.
 */
public final class StandInAds {
    public static final long LOAD_MILLIS = 200;
    /** How long a network takes to answer; a test may make it slower than the app waits. */
    public static long loadMillis = LOAD_MILLIS;
    public static final Set<String> noFill = new HashSet<>();
    /** The network (its channel id) that fills a placement; Sigmob (9), the mediation's own, fills the rest. */
    public static final Map<String, Integer> networks = new HashMap<>();
    /** The price a network's fill asks for a placement; 500 where none is set. */
    public static final Map<String, Integer> ecpms = new HashMap<>();
    private static final AtomicInteger loads = new AtomicInteger();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static int networkOf(String placementId) {
        Integer network = networks.get(placementId);
        return network == null ? 9 : network;
    }

    public static int ecpmOf(String placementId) {
        Integer ecpm = ecpms.get(placementId);
        return ecpm == null ? 500 : ecpm;
    }

    public static String nextLoadId() {
        return "load-" + loads.incrementAndGet();
    }

    public static boolean fills(String placementId) {
        return !noFill.contains(placementId);
    }

    public static void later(Runnable step) {
        main.postDelayed(step, loadMillis);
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
