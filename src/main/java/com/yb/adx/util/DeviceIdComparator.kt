/*
 * Orders pairs by their first string only, ascending; second values are ignored.
 */
package com.yb.adx.util

class DeviceIdComparator : Comparator<Pair<String, String>> {
    override fun compare(o1: Pair<String, String>, o2: Pair<String, String>): Int {
        return o1.first.compareTo(o2.first)
    }
}
