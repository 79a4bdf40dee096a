/*
 * Gives Gson the full List<Pair<String, String>> type for stored flow groups.
 */
package com.yb.adx.core

import com.google.gson.reflect.TypeToken

class PairListTypeToken : TypeToken<List<Pair<String, String>>>()
