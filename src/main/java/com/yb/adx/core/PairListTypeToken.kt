package com.yb.adx.core

import v3.a_2

class PairListTypeToken : a_2<List<Pair<String, String>>>()
