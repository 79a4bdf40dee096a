/*
 * Orders pairs by first string only; initSimulationIMEI then reverses the result.
 */
package com.yb.adx.util

class SimulationImeiComparator : Comparator<Pair<String, String>> {
    override fun compare(o1: Pair<String, String>, o2: Pair<String, String>): Int {
        return o1.first.compareTo(o2.first)
    }
}
