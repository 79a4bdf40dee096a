package com.hihonor.adsdk.common.utils;

/** The __EXT_DATA__ payload takes the same encoding as __EXT__. */
public final class ExtDataUtils extends EncodeUtils {
}
