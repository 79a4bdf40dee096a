/*
 * Fetches key-value configuration from a remote server over HTTP and keeps the latest result in a
 * local ConfigStore for later reads. A manager is built through Factory, which fixes its server
 * region, and the constructor loads host names, the request path and a persistent aaid from
 * preferences. fetchConfig builds a JSON body from locale, app version, the optional config
 * version and custom attributes, signs that exact text into the headers, and posts it
 * asynchronously with OkHttp. The response handler replaces the stored items on a successful
 * reply, reports cached items on a throttled reply, and otherwise notifies the failure listener.
 * getConfigValue, getConfigItems and getAllConfigItems read only from the store.
 */
package com.hihonor.hm.remoteconfigcore;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hihonor.hm.remoteconfigcore.db.ConfigItem;
import com.hihonor.hm.remoteconfigcore.db.ConfigStore;
import com.hihonor.hm.remoteconfigcore.gson.ConfigResponseBodyAdapter;
import com.hihonor.hm.remoteconfigcore.gson.FailureInfoAdapter;
import com.hihonor.hm.remoteconfigcore.net.ConfigResponseBody;
import com.hihonor.hm.remoteconfigcore.net.FailureInfo;
import com.hihonor.hm.remoteconfigcore.util.PreferenceUtil;
import com.hihonor.hm.remoteconfigcore.util.SignatureUtil;
import com.hihonor.hm.remoteconfigcore.util.StringPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches remote configuration and caches it locally.
 */
public class RemoteConfigManager {

    /**
     * Country and language are captured once from the default locale when the manager is created,
     * so a later locale change does not reach request bodies.
     */
    private final String country = Locale.getDefault().getCountry();

    private final String language = Locale.getDefault().getLanguage();

    /**
     * With a release string of "13" this becomes "Android13", with no separator.
     */
    private final String osVersion = "Android" + Build.VERSION.RELEASE;

    private final Application application;

    /**
     * Each entry is a map holding the "key" and "value" entries written by addCustomAttribute; the
     * copy-on-write list lets buildRequestBody iterate it while another thread adds attributes.
     */
    private final List<Map<String, String>> customAttributes = new CopyOnWriteArrayList<>();

    private final ConfigStore configStore;

    private final String packageName;

    private final String appId;

    private final String secret;

    private final String versionName;

    private static volatile RemoteConfigManager instance;

    private final ServerRegion region;

    /**
     * Hosts and path are filled by loadPreferences; buildUrl joins one host with path by plain
     * string concatenation.
     */
    private String uatHost;
    private String dr1Host;
    private String dr2Host;
    private String dr3Host;
    private String dr4Host;
    private String path;
    private String aaid;
    /**
     * Optional config version for the request; 0 or a negative value leaves the "version" field
     * out of the body.
     */
    private int version = 0;

    /**
     * Both listeners are invoked from OkHttp's callback thread, not from the thread that called
     * fetchConfig.
     */
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;

    /**
     * RemoteConfigManager Factory, use to create RemoteConfigManager instance
     */
    public static class Factory {

        /**
         * Read only when create runs, so setDefaultRegion affects managers created afterwards, not
         * existing ones.
         */
        static ServerRegion defaultRegion = ServerRegion.DEFAULT;

        /**
         * create
         *
         * @param application application
         * @param appId appId
         * @param versionName versionName
         * @param secret secret
         * @param packageName packageName
         * @return RemoteConfigManager
         */
        public static RemoteConfigManager create(Application application, String appId,
                String versionName, String secret, String packageName) {
            return new RemoteConfigManager(application, appId, versionName, secret, packageName,
                    defaultRegion);
        }

        /**
         * set default region
         *
         * @param defaultRegion defaultRegion
         */
        public static void setDefaultRegion(ServerRegion defaultRegion) {
            Factory.defaultRegion = defaultRegion;
        }
    }

    /**
     * Creates a manager for the given application and server region.
     */
    private RemoteConfigManager(Application application, String appId, String versionName,
            String secret, String packageName, ServerRegion region) {
        this.application = application;
        this.packageName = packageName;
        this.appId = appId;
        this.secret = secret;
        this.versionName = versionName;
        this.region = region ;
        configStore = new ConfigStore(application, appId);
        // Must run in the constructor because buildUrl, buildHeaders and buildRequestBody rely on
        // the hosts, path and aaid being set.
        loadPreferences();
    }

    private int getCacheVersion() {
        // Returns -1 when no version was ever saved, and that is what a throttled reply then
        // reports.
        return PreferenceUtil.getInt(application, "cacheVersion", -1);
    }

    private void loadPreferences() {
        uatHost = StringPreferenceUtil.getString(application, "uat_host");
        dr1Host = StringPreferenceUtil.getString(application, "dr1_host");
        dr2Host = StringPreferenceUtil.getString(application, "dr2_host");
        dr3Host = StringPreferenceUtil.getString(application, "dr3_host");
        dr4Host = StringPreferenceUtil.getString(application, "dr4_host");
        // The same path is also passed into the signature in buildHeaders.
        path = StringPreferenceUtil.getString(application, "path");
        // A fresh aaid is generated only when none is stored yet, and then kept.
        aaid = PreferenceUtil.getString(application, "aaid",
                SignatureUtil.generateAaid());
        PreferenceUtil.putString(application, "aaid", aaid);
    }

    /**
     * Produces the exact JSON text that is both signed and sent. A JSONException is only logged,
     * and the fields already put are still returned.
     */
    private String buildRequestBody(String timestamp) {
        JSONObject body = new JSONObject();

        try {
            body.put("aaid", aaid);
            body.put("osVersion", osVersion);
            body.put("country", country);
            body.put("language", language);
            body.put("versionName", versionName);
            if (version > 0) {
                body.put("version", version);
            }

            // Each attribute map becomes one object in list order, for example
            // {"key":"tier","value":"gold"}.
            JSONArray customAttributeArray = new JSONArray();
            for (Map<String, String> customAttribute : customAttributes) {
                JSONObject customAttributeObject = new JSONObject();
                for (Map.Entry<String, String> entry : customAttribute.entrySet()) {
                    customAttributeObject.put(entry.getKey(), entry.getValue());
                }
                customAttributeArray.put(customAttributeObject);
            }
            body.put("customAttributes", customAttributeArray);
            // dateTime carries the same timestamp that goes into the timestamp header and the
            // signature.
            body.put("dateTime", timestamp);

        } catch (JSONException e) {
            logError("getRequestBody: " + e.getMessage());
        }
        return body.toString();
    }

    private String buildUrl() {
        // cases are ServerRegion ordinal positions
        switch (region.ordinal()) {
            // Ordinals 0, 2 and 3 share dr1Host; ordinal 1 and any ordinal above 6 fall to the
            // default and use uatHost, so reordering ServerRegion constants changes which host is
            // used.
            case 0:
            case 2:
            case 3:
                return dr1Host + path;
            case 4:
                return dr2Host + path;
            case 5:
                return dr3Host + path;
            case 6:
                return dr4Host + path;
            default:
                return uatHost + path;
        }
    }

    /**
     * get config value
     * @param key config key
     * @return config value
     */
    public String getConfigValue(String key) {
        // Reads only the local store and returns null when the key has no stored item.
        ConfigItem configItem = configStore.getItem(key);
        if (configItem != null) {
            return configItem.getValue();
        } else {
            return null;
        }
    }

    /**
     * set OnSuccessListener
     * @param successListener OnSuccessListener
     */
    public void setOnSuccessListener(OnSuccessListener successListener) {
        this.successListener = successListener;
    }

    /**
     * set OnFailureListener
     * @param failureListener OnFailureListener
     */
    public void setOnFailureListener(OnFailureListener failureListener) {
        this.failureListener = failureListener;
    }

    /**
     * success callback
     */
    public interface OnSuccessListener {

        /**
         * success callback method
         *
         * @param configItems configItems
         * @param version version
         */
        void onSuccess(List<ConfigItem> configItems, int version);
    }

    /**
     * failure callback
     */
    public interface OnFailureListener {

        /**
         * failure callback method
         *
         * @param failureInfo failureInfo，include httpCode, statusCode, statusMessage
         */
        void onFailure(FailureInfo failureInfo);
    }

    /**
     * Persisted so a later throttled reply can report this version through getCacheVersion.
     */
    private void saveCacheVersion(int version) {
        PreferenceUtil.putInt(application, "cacheVersion", version);
    }

    /**
     * fetch config
     */
    public void fetchConfig() {
        // One timestamp string is shared by the body, the header and the signature; separate clock
        // readings would make them disagree.
        String currentTime = String.valueOf(System.currentTimeMillis());
        String requestBody = buildRequestBody(currentTime);
        Headers headers = buildHeaders(requestBody, currentTime);
        RequestBody body = RequestBody.create(
                MediaType.get("application/json; charset=utf-8"), requestBody);
        // The URL is resolved at call time from the region fixed at construction.
        Request request = new Request.Builder().headers(headers).url(buildUrl()).post(body).build();
        logInfo("RemoteConfig Request: Header: " + headers.toMultimap() + ", Body: " + requestBody);
        // A new OkHttpClient is created per call; enqueue returns at once and the outcome arrives
        // only through the listeners.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network-level failures carry -1 for both httpCode and statusCode, which tells
                // them apart from replies the server sent.
                FailureInfo failureInfo = new FailureInfo(-1, -1, "IO Exception, see Exception for" +
                        " details", e);
                if (failureListener != null) {
                    failureListener.onFailure(failureInfo);
                } else {
                    logError("No available onFailureListener");
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response)
                    throws IOException {
                // Marks when the response arrived; it is stored only when the reply counts as a
                // success.
                String requestTimestamp = Long.toString(System.currentTimeMillis());
                boolean isError = true;
                String responseBody;
                int httpCode = response.code();
                String responseHeaders = response.headers().toString();
                // An absent body is treated as an empty JSON object so the parsers below still
                // receive JSON text.
                if (response.body() != null) {
                    responseBody = response.body().string();
                } else {
                    responseBody = "{}";
                }
                List<ConfigItem> items = new ArrayList<>();
                // Stays -1 unless a success branch replaces it.
                int configVersion = -1;
                switch (httpCode) {
                    case 200:
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(ConfigResponseBody.class,
                                        new ConfigResponseBodyAdapter()).create();
                        ConfigResponseBody configFetched = gson.fromJson(responseBody,
                                ConfigResponseBody.class);
                        // HTTP 200 alone is not success: a non-zero statusCode in the body is
                        // reported as a failure and the store is left as it was.
                        int statusCode = configFetched.getStatusCode();
                        if (statusCode != 0) {
                            if (failureListener != null) {
                                FailureInfo failureInfo = new FailureInfo(httpCode,
                                        configFetched.getStatusCode(),
                                        configFetched.getStatusMessage(), null);
                                failureListener.onFailure(failureInfo);
                            } else {
                                logError("No available onFailureListener");
                            }
                        } else {
                            items = configFetched.getConfigItems();
                            configVersion = configFetched.getConfigVersion();
                            // The store is cleared before saving so keys no longer returned by the
                            // server disappear locally, and the cache version is saved alongside
                            // the new items.
                            configStore.clear();
                            configStore.saveItems(items);
                            saveCacheVersion(configFetched.getConfigVersion());
                            isError = false;
                        }
                        break;
                    // A throttled request (HTTP 429, its body's status 100429, as 401 carries 100401)
                    // reports the cached items and cached version as a success, and the store is
                    // left untouched.
                    case 429:
                        items = configStore.getAllItems();
                        configVersion = getCacheVersion();
                        isError = false;
                        break;
                    case 401:
                        Gson gsonFail = new GsonBuilder()
                                .registerTypeAdapter(FailureInfo.class,
                                        new FailureInfoAdapter()).create();
                        // The 401 body is parsed by FailureInfoAdapter, and the HTTP code is then
                        // set on top of the parsed result.
                        FailureInfo failureInfo = gsonFail.fromJson(responseBody,
                                FailureInfo.class);
                        failureInfo.setHttpCode(401);
                        if (failureListener != null) {
                            failureListener.onFailure(failureInfo);
                        } else {
                            logError("No available onFailureListener");
                        }
                        break;
                    default:
                        if (failureListener != null) {
                            // For any other code the HTTP code fills both numeric fields and the
                            // raw body becomes the message, so a 503 gives FailureInfo(503, 503,
                            // body, null).
                            FailureInfo failureInfo2 = new FailureInfo(httpCode, httpCode,
                                    responseBody, null);
                            failureListener.onFailure(failureInfo2);
                        } else {
                            logError("No available onFailureListener");
                        }
                        break;
                }
                // Closed before the success callback runs; the body was already read into a
                // string, so the listener needs no open response.
                response.close();
                if (!isError) {
                    logInfo("RemoteConfig Response: Header: " + responseHeaders + " Body: "
                            + responseBody);
                    // Written on both fresh and throttled successes, and never on a failure.
                    PreferenceUtil.putString(application, "last-request-timestamp", requestTimestamp);
                    if (successListener != null) {
                        successListener.onSuccess(items, configVersion);
                    } else {
                        logError("No available OnSuccessListener");
                    }
                }
            }
        });
    }

    // Info logging is a no-op.
    private void logInfo(String msg) {
    }

    private void logError(String msg) {
        Log.e("RemoteConfigManager", msg);
    }

    /**
     * add custom attribute
     * @param key custom attribute key
     * @param value custom attribute value
     * @return RemoteConfigManager
     */
    public RemoteConfigManager addCustomAttribute(String key, String value) {
        // Any exception is logged and swallowed, and the manager is returned for chaining either
        // way.
        try {
            Map<String, String> map = null;
            for (Map<String, String> customMap : customAttributes) {
                if (key.equals(customMap.get("key"))) {
                    map = customMap;
                    break;
                }
            }

            // An existing key is updated in place, every entry with that key is removed, and the
            // updated map is appended, so it moves to the end: with attributes [a, b], updating a
            // gives [b, a], and the request array follows that order.
            if (map != null) {
                map.put("value", value);
                for (Map<String, String> map2 : customAttributes) {
                    if (key.equals(map2.get("key"))) {
                        customAttributes.remove(map2);
                    }
                }
                customAttributes.add(map);
            } else {
                // A key not yet present gets a new map appended at the end of the list.
                Map<String, String> map2 = new HashMap<>();
                map2.put("key", key);
                map2.put("value", value);
                customAttributes.add(map2);
            }

        } catch (Exception e) {
            logError("Error addCustomAttribute " + e.getMessage());
        }
        return this;
    }

    /**
     * The signature covers path, an empty string argument, the exact body text, appId, secret and
     * timestamp, so any of these changing after signing makes the header disagree with the request
     * that is sent.
     */
    private Headers buildHeaders(String requestBody, String timestamp) {
        return new Headers.Builder()
                .add("appId", appId)
                .add("signature",
                        SignatureUtil.sign(path, "", requestBody, appId, secret, timestamp))
                .add("timestamp", timestamp)
                .add("packageName", packageName)
                .add("sdkName", "remote-config-sdk")
                .add("sdkVersion", String.valueOf(100000000000L))
                .add("sdkPlatform", "Android")
                .add("sdkPlatformVersion", String.valueOf(Build.VERSION.SDK_INT))
                .add("Content-Type", "application/json")
                .build();
    }

    /**
     * get config items
     * @param namespace namespace
     * @return List<ConfigItem>
     */
    public List<ConfigItem> getConfigItems(String namespace) {
        // Returns an immutable empty list when the namespace has no items, otherwise the list the
        // store returned.
        List<ConfigItem> items = configStore.getItems(namespace);
        if (items.isEmpty()) {
            return Collections.emptyList();
        } else {
            return items;
        }
    }

    /**
     * set config version
     * @param version config version
     * @return RemoteConfigManager
     */
    public RemoteConfigManager setVersion(int version) {
        // Takes effect on the next fetchConfig, where only values above 0 are sent as the body's
        // version field.
        this.version = version;
        return this;
    }

    /**
     * get all config items
     * @return List<ConfigItem>
     */
    public List<ConfigItem> getAllConfigItems() {
        // Same empty-list handling as getConfigItems, applied to everything getAllItems returns.
        List<ConfigItem> items = configStore.getAllItems();
        if (items.isEmpty()) {
            return Collections.emptyList();
        } else {
            return items;
        }
    }

}
