/*
 * Gathers the app's screen navigation in one object. Each method builds a ServiceLocator request
 * from a route path, adds extras and starts it, either with no context or through a given one. Two
 * methods skip the route path. They pass a prepared Intent to the router, and one of them waits
 * for an activity result.
 */
package com.yb.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yb.common.constant.NavigationTabEnum
import router.ServiceLocator

object AppRouter {

    /** The router itself, for callers that name it AppRouter.instance. */
    val instance: AppRouter get() = this

    fun openMain() {
        // Requests FLAG_ACTIVITY_CLEAR_TOP. Its standard effect is that a main screen already in
        // the back stack comes to the front with the screens above it removed, so no second copy
        // is stacked.
        ServiceLocator.build("/app/main")
            .withInt("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start()
    }

    fun openMainTab(tab: NavigationTabEnum) {
        // Starts the main screen the same way as openMain, and also carries the chosen tab enum as
        // a Serializable under KEY_MAIN_TARGET_INDEX.
        ServiceLocator.build("/app/main")
            .withSerializable("KEY_MAIN_TARGET_INDEX", tab)
            .withInt("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start()
    }

    fun openUnfreezeRedPacket() {
        ServiceLocator.build("/app/unfreeze-red-packet").start()
    }

    fun openWithdrawRecords() {
        ServiceLocator.build("withdraw/record-list").start()
    }

    fun openWebPage(context: Context, url: String) {
        ServiceLocator.build("/common/web")
            .withString("KEY_WEB_URL", url)
            .startWith(context)
    }

    fun openFeedback() {
        ServiceLocator.build("/app/feedback").start()
    }

    fun openSetting() {
        ServiceLocator.build("/app/setting").start()
    }

    fun openLogout() {
        ServiceLocator.build("/app/account-logout").start()
    }

    fun openInviteFriends() {
        ServiceLocator.build("/app/invite-friend/friend-list").start()
    }

    fun openTest() {
        ServiceLocator.build("/app/test").start()
    }

    fun openPicker(context: Context, pickerIntent: Intent, onActivityResult: (Int, Intent?) -> Unit) {
        // Has no route path. The caller's Intent goes in as a Parcelable, and the result code and
        // returned data are passed to onActivityResult.
        ServiceLocator.build(null)
            .withParcelable("router_start_activity_via_intent", pickerIntent)
            .startForResult(context, onActivityResult)
    }

    fun openUrlInBrowser(context: Context, url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        // This standard browser extra names this package, which lets the browser reuse one window
        // for this app's links.
        intent.putExtra("com.android.browser.application_id", context.packageName)
        ServiceLocator.build(null)
            .withParcelable("router_start_activity_via_intent", intent)
            .startWith(context)
    }

}
