package adservice

import android.app.Activity

/**
 * The app's spinner shown while a rewarded video loads.
 */
interface AdLoadingDialog {
    /**
     * Optional: AdLoadingHelper.dialog is null when the app registers none.
     */
    fun show(activity: Activity)

    fun dismiss()
}
