package adapi

import android.app.Activity

/**
 * Asks the user to confirm before a rewarded video in compliance mode.
 */
interface RewardVideoService {
    /**
     * SdkBootstrapper registers the compliance dialog unless the app registered its own.
     */
    fun showComplianceDialog(activity: Activity, negativeAction: () -> Unit, positiveAction: () -> Unit)
}
