/*
 * A null list counts as size 0 and as empty, so callers need no null check of their own.
 */
package com.hihonor.adsdk.common.util;

import java.util.List;

/** Null-safe list size and emptiness. */
public final class ListUtils {
    private ListUtils() {
    }

    public static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static boolean isEmpty(List<?> list) {
        return size(list) == 0;
    }
}
