package com.hihonor.adsdk.base.utils;

/** The same JSON helper as com.hihonor.adsdk.base.util.JsonUtils, under the SDK's other spelling. */
public final class JsonUtils extends com.hihonor.adsdk.base.util.JsonUtils {
}
