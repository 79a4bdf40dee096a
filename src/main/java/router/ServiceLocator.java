/*
 * Static registry that maps route paths to activity classes and service keys to factories, both
 * held in plain HashMaps. init stores the application and initialises ActivityLifecycleManager,
 * which start uses to find the top activity. getService and build return fluent request objects. A
 * ServiceRequest looks up its factory on each create. A RouteRequest collects extras, then
 * resolves its intent and starts it either directly or through a one-shot ActivityResultRegistry
 * entry.
 */
package router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.misano.library.utils.ActivityLifecycleManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's registry of routes and services: each route path maps to the activity that serves it,
 * each service type (with an optional alias) to the factory that makes it. The app registers both
 * where it starts.
 */
public final class ServiceLocator {
    private static final String TAG = "ServiceLocator";
    private static final String KEY_FLAGS = "router_start_activity_flags";
    private static final String KEY_INTENT = "router_start_activity_via_intent";
    /**
     * Registering a path again replaces its activity.
     */
    private static final Map<String, Class<? extends Activity>> routes = new HashMap<>();
    /**
     * Keys are the type name, '#' and the alias: type a.Foo with alias vip gives a.Foo#vip.
     */
    private static final Map<String, Factory<?>> services = new HashMap<>();
    /**
     * Gives each startForResult registration a distinct key: ServiceLocator1, ServiceLocator2 and
     * so on.
     */
    private static final AtomicInteger resultKeys = new AtomicInteger();
    /**
     * Null until init; start falls back to it when no activity is open.
     */
    private static Application application;

    /**
     * Makes a service; args are the ones the caller passes to create.
     */
    public interface Factory<T> {
        T create(Object... args);
    }

    private ServiceLocator() {
    }

    public static void init(Application app) {
        application = app;
        ActivityLifecycleManager.getInstance().init(app);
    }

    public static void registerRoute(String path, Class<? extends Activity> activity) {
        routes.put(path, activity);
    }

    public static <T> void registerService(Class<T> type, String alias, Factory<? extends T> factory) {
        services.put(type.getName() + "#" + alias, factory);
    }

    public static <T> ServiceRequest<T> getService(Class<T> type) {
        return new ServiceRequest<>(type);
    }

    public static RouteRequest build(String path) {
        return new RouteRequest(path);
    }

    public static final class ServiceRequest<T> {
        private final Class<T> type;
        private String alias = "";

        ServiceRequest(Class<T> type) {
            this.type = type;
        }

        public ServiceRequest<T> named(String alias) {
            this.alias = alias;
            return this;
        }

        /**
         * Null when nothing is registered for the type under this alias.
         */
        public T get() {
            return create();
        }

        /**
         * Runs the factory on each call, so whether instances are shared is up to the factory.
         * type.cast throws ClassCastException if the factory returns another type.
         */
        public T create(Object... args) {
            Factory<?> factory = services.get(type.getName() + "#" + alias);
            return factory == null ? null : type.cast(factory.create(args));
        }
    }

    public static final class RouteRequest {
        private final String path;
        private final Bundle extras = new Bundle();

        RouteRequest(String path) {
            this.path = path;
        }

        public RouteRequest withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public RouteRequest withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public RouteRequest withSerializable(String key, Serializable value) {
            extras.putSerializable(key, value);
            return this;
        }

        public RouteRequest withParcelable(String key, Parcelable value) {
            extras.putParcelable(key, value);
            return this;
        }

        /**
         * Starts from the top activity, or from the application when none is open.
         */
        public void start() {
            Activity top = ActivityLifecycleManager.getInstance().getTopActivity();
            startWith(top != null ? top : application);
        }

        public void startWith(Context context) {
            Intent intent = createIntent(context);
            // Unknown route: createIntent has already logged a warning, and nothing starts.
            if (intent == null) return;
            // A non-activity context such as the application has no task, so Android requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * The context must be a ComponentActivity; the result comes back once to onResult.
         */
        public void startForResult(Context context, Function2<Integer, Intent, Unit> onResult) {
            Intent intent = createIntent(context);
            if (intent == null) return;
            // Any other context type throws ClassCastException here.
            ComponentActivity activity = (ComponentActivity) context;
            // The one-element array lets the callback reach the launcher, which exists only after
            // register returns.
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            // The registry's keyed register takes no lifecycle owner, so it may run at any time;
            // the entry lives until it is unregistered.
            launcher[0] = activity.getActivityResultRegistry().register(
                    TAG + resultKeys.incrementAndGet(),
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Unregistering first frees the key, so the entry cannot deliver again.
                        launcher[0].unregister();
                        onResult.invoke(result.getResultCode(), result.getData());
                    });
            launcher[0].launch(intent);
        }

        private Intent createIntent(Context context) {
            // An Intent stored under KEY_INTENT overrides the route table; the flags and the
            // remaining extras are still added to it.
            Intent intent = extras.getParcelable(KEY_INTENT);
            if (intent == null) {
                Class<? extends Activity> target = routes.get(path);
                if (target == null) {
                    Log.w(TAG, "no activity for route " + path);
                    return null;
                }
                intent = new Intent(context, target);
            }
            // An int under KEY_FLAGS, for example one set with withInt, is added to the intent's
            // flags; if absent, 0 adds nothing.
            intent.addFlags(extras.getInt(KEY_FLAGS, 0));
            // Works on a copy, so the request's own extras keep the two control keys while only
            // the rest reach the target.
            Bundle rest = new Bundle(extras);
            rest.remove(KEY_FLAGS);
            rest.remove(KEY_INTENT);
            intent.putExtras(rest);
            return intent;
        }
    }
}
