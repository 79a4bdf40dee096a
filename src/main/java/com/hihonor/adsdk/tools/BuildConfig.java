package com.hihonor.adsdk.tools;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.adsdk.tools";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "env_prod_union";
    public static final boolean SUPPORT_SEND_BOX = false;
    public static final String SDK_VERSION_CODE = "10023300";
    public static final String SDK_VERSION = "1.0.23.300";
    /**
     * 发布包和测试包差异标识位
     */
    public static final boolean RELEASE_VERSION = true;
    /**
     * 混淆差异 true:开启混淆
     */
    public static final boolean isDebugProguard = true;
    /**
     * 联盟差异 true:联盟，false:leg
     */
    public static final boolean isAssembleUnionAAR = true;
    /**
     * 是否打印日志 true:开启
     */
    public static final boolean isPrintDebugLog = false;
    /**
     * monkey测试日志 true:开启monkey
     */
    public static final boolean isMonkey = false;
}
