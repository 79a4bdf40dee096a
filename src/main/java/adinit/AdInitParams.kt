package adinit

import java.io.Serializable

/**
 * Extra start-up settings handed through to the ad platform's entry; the ToBid entry reads none.
 */
class AdInitParams : Serializable
