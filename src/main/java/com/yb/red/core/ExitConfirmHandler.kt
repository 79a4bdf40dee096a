/*
 * Builds the callback that turns an exit-confirm choice into dialog actions. CHANGE hands the
 * activity, both dialogs and the creator to SuperRedSdk.changeSuperRedFlag, EXIT closes the
 * confirm dialog and then the primary dialog, and CANCEL closes only the confirm dialog.
 */
package com.yb.red.core

import androidx.fragment.app.FragmentActivity
import com.yb.red.constant.ExitConfirmOptionEnum
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import provider.DialogCreator

/**
 * Returns the option callback for the exit confirm dialog.
 */
internal fun exitConfirmHandler(
    dialog: ISuperRedExitConfirmDialog, activity: FragmentActivity,
    primaryDialog: ISuperRedPrimaryDialog, dialogCreator: DialogCreator,
): (ExitConfirmOptionEnum) -> Unit = {
    when (it) {
        ExitConfirmOptionEnum.CHANGE -> {
            // Neither dialog is dismissed here; what happens to them is left to
            // changeSuperRedFlag.
            SuperRedSdk.changeSuperRedFlag(activity, primaryDialog, dialog, dialogCreator)
        }
        ExitConfirmOptionEnum.EXIT -> {
            dialog.dismissDialog()
            SuperRedSdk.dismissSuperRedDialog(primaryDialog)
        }
        ExitConfirmOptionEnum.CANCEL -> {
            dialog.dismissDialog()
        }
    }
}
