/*
 * Static helpers that gather device facts: tablet or phone by screen size, Android and Magic UI
 * versions, model, maker, language, a stored OAID and the SDK version declared in the host
 * manifest. Build-based values are read directly, and the Magic UI version goes through a
 * reflective SystemProperties lookup. OAID and SDK version need the context held by HnAds and
 * return an empty string when it is null. The methods shown log failures and return a fallback
 * value instead of throwing.
 */
package com.hihonor.adsdk.tools.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.hihonor.adsdk.base.HnAds;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 手机相关信息工具类
 */
public class PhoneUtil {

    /**
     * 记录Magic UI版本号key
     */
    private static final String KEY_MAGIC_UI_VERSION = "ro.build.version.magic";

    private static final String HTTP_AGENT = "http.agent";

    private static final String TAG = "PhoneUtil";

    private static final String UN_KNOW = "UnKnow";

    private static final String KEY_SDK_VERSION = "honor_ad_sdk_version";

    private static String sDefaultUserAgent;

    private static final double CONSTANT_SENVEN = 7.0;

    private static final int CONSTANT_TWO = 2;

    private PhoneUtil() {
    }

    /**
     * Calls the hidden static SystemProperties.get(String) by reflection, passing the class as
     * receiver, which a static method ignores. Any lookup or invocation failure is logged and
     * yields "UnKnow".
     */
    private static String get(String key) {
        String value;
        try {
            @SuppressLint("PrivateApi") Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            value = (String) method.invoke(spClz, key);
        } catch (LinkageError | ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                IllegalArgumentException | InvocationTargetException exception) {
            Log.e(TAG, "get, Exception: " + exception.getMessage());
            value = UN_KNOW;
        }
        return value;
    }

    /**
     * 判断是否是平板
     *
     * @param context 上下文
     * @return boolean值，true 平板；false 手机
     */
    public static boolean isPad(Context context) {
        boolean isPad = false;
        // When the window service is not a WindowManager, the method falls through and reports a
        // phone.
        if (context.getSystemService(Context.WINDOW_SERVICE) instanceof WindowManager) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // Pixels divided by dpi give inches per side. For example, 1600x2560 px at 320 dpi
            // gives 5 and 8 inches, a diagonal of about 9.43, which meets the 7-inch threshold and
            // counts as a pad.
            double x = Math.pow(dm.widthPixels / dm.xdpi, CONSTANT_TWO);
            double y = Math.pow(dm.heightPixels / dm.ydpi, CONSTANT_TWO);
            double screenInches = Math.sqrt(x + y);
            return screenInches >= CONSTANT_SENVEN;
        }
        return isPad;
    }

    /**
     * 获取安卓版本
     *
     * @return 安卓版本
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备魔法UI版本
     *
     * @return 设备魔法UI版本
     */
    public static String getMagicVersion() {
        return get(KEY_MAGIC_UI_VERSION);
    }

    /**
     * 获取当前设备的机型
     *
     * @return 当前设备的机型
     */
    public static String getDeviceType() {
        return Build.MODEL;
    }

    /**
     * 获取当前设备的制造商
     *
     * @return 当前设备的制造商
     */
    public static String getMobileManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 当前设备的语言
     *
     * @param context 上下文
     * @return 当前设备的语言
     */
    public static String getLanguage(Context context) {
        // Takes the primary locale of the current configuration and returns only its language
        // code, without the region.
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * 当前设备的Oaid
     *
     * @return 当前设备的Oaid
     */
    public static String getOaid() {
        // The OAID is not computed here but read back from SPTools under "key_oaid", with an empty
        // default.
        Context context = HnAds.get().getContext();
        if (context == null) {
            Log.w(TAG, "getOaid but context is null ");
            return "";
        }
        return SPTools.getInstance(context).getString("key_oaid", "");
    }

    /**
     * HW设备的Oaid
     *
     * @return HW设备的Oaid
     */
    public static String getHWOaid() {
        return "";
    }

    /**
     * 获取SDK版本号
     *
     * @return SDK版本号
     */
    public static String getSdkVersion() {
        try {
            // Uses the SDK-wide context from HnAds rather than a caller context, so the result is
            // empty until that context is set.
            Context context = HnAds.get().getContext();
            if (context == null) {
                return "";
            }
            ApplicationInfo appInfo =
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the SDK version from the host app's manifest meta-data, defaulting to an empty
            // string when the key or the whole meta-data is absent.
            return appInfo.metaData == null ? "" : appInfo.metaData.getString(KEY_SDK_VERSION, "");
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package name cannot be found, and it yields an empty
            // version.
            Log.w(TAG, "getSdkVersion NameNotFoundException,exception: " + e.getMessage());
            return "";
        }
    }
}
