package adapi

/**
 * Handed to an ad with its bid/download events; no member is called by the ad layer.
 */
interface AdBidListener
