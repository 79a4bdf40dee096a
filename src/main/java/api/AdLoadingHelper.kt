package api

import adservice.AdLoadingDialog
import router.ServiceLocator

/**
 * The loading dialog the app registered, or null when it registered none.
 */
object AdLoadingHelper {
    /**
     * Looked up on each read, so a dialog registered after start is found.
     */
    val dialog: AdLoadingDialog?
        get() = ServiceLocator.getService(AdLoadingDialog::class.java).get()
}
