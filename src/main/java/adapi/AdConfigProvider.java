/*
 * A process-wide singleton that reads each ad setting from the AdConfig the app registered with
 * ServiceLocator. It looks that config up again on every call and keeps no copy. Every getter
 * except getCacheSize goes through getAdConfig, so each of them throws IllegalStateException when
 * no AdConfig is registered. get, getInstance and getConfig return the same instance; isDebugMode
 * and isEnabled return isDebug; getCustomUserId returns getUserId.
 */
package adapi;

import ad.AdConfig;
import com.yb.adx.constant.AdSdkTypeEnum;

import kotlin.Pair;
import router.ServiceLocator;

/**
 * The ad layer's view of the app's AdConfig, looked up through the locator on first use.
 */
public final class AdConfigProvider {
    public static final AdConfigProvider instance = new AdConfigProvider();

    /** How many native ads one load asks for and the cache holds. */
    private static final int NATIVE_CACHE_SIZE = 3;

    private AdConfigProvider() {
    }

    public static AdConfigProvider get() {
        return instance;
    }

    public static AdConfigProvider getInstance() {
        return instance;
    }

    public static AdConfigProvider getConfig() {
        return instance;
    }

    public AdConfig getAdConfig() {
        // The lookup runs on every call, so a config registered after this class loads is still
        // found; the null check turns a missing registration into a clear error.
        AdConfig adConfig = ServiceLocator.getService(AdConfig.class).get();
        if (adConfig == null) throw new IllegalStateException("no AdConfig registered");
        return adConfig;
    }

    public String getPublicKey() {
        return getAdConfig().publicKey();
    }

    public int getAppId() {
        return getAdConfig().getAppId();
    }

    public Pair<Integer, String> getVersionInfo() {
        return getAdConfig().sdkVersion();
    }

    public AdSdkTypeEnum getAdxType() {
        return getAdConfig().sdkType();
    }

    public boolean isSplashEnabled() {
        // Inverts the forbidden flag: a config that forbids splash ads gives false here.
        return !getAdConfig().isSplashAdForbidden();
    }

    public long getSplashTimeout() {
        return getAdConfig().timeout();
    }

    public boolean isDebug() {
        return getAdConfig().isDebugEnabled();
    }

    public boolean isDebugMode() {
        return isDebug();
    }

    public boolean isEnabled() {
        return isDebug();
    }

    public boolean isRelease() {
        return getAdConfig().isProduction();
    }

    public String getUserId() {
        String account = getAdConfig().accountCode();
        // A null account code becomes an empty string, so this method never returns null.
        return account == null ? "" : account;
    }

    public String getCustomUserId() {
        return getUserId();
    }

    public int getCacheSize() {
        // Fixed at 3; it does not come from the AdConfig.
        return NATIVE_CACHE_SIZE;
    }
}
