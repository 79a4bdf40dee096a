/*
 * Global splash listeners that SplashAdxActivity forwards events to and resets to no-ops on
 * destroy.
 */
package com.yb.adx.activity

import adapi.AdLoadListener
import adapi.AdPlayListener

object SplashAdHelper {
    var loadListener: AdLoadListener? = AdLoadListener { }
    var playListener: AdPlayListener = AdPlayListener { }
}
