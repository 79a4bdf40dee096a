/*
 * The application class wires up the app before any screen runs. In attachBaseContext it fills
 * ServiceLocator with a table from paths to activity classes and one instance per service
 * interface. onCreate then runs, in order, the basic init, the base class, the one-time HTTP
 * setup, the pre-init and SuperRedSdk.init. The superRed object is shared: it is both registered
 * as SuperRedSdkService and the source of the config given to SuperRedSdk.init.
 */
package com.prinotro.dtllz

import ad.AdConfig
import adapi.RewardVideoService
import adservice.AdLoadingDialog
import android.app.Activity
import android.content.Context
import app.router.DebugService
import com.misano.lib.httpktx.RetrofitSdk
import com.misano.lib.httpktx.bean.RetrofitConfig
import com.prinotro.dtllz.activity.AccountCancellationActivity
import com.prinotro.dtllz.activity.AppTestActivity
import com.prinotro.dtllz.activity.FeedbackActivity
import com.prinotro.dtllz.activity.InviteFriendActivity
import com.prinotro.dtllz.activity.LauncherActivity
import com.prinotro.dtllz.activity.MainActivity
import com.prinotro.dtllz.activity.MyFriendListActivity
import com.prinotro.dtllz.activity.SettingActivity
import com.prinotro.dtllz.activity.UnfreezeRedPacketActivity
import com.prinotro.dtllz.impl.AdSdkConfigImpl
import com.prinotro.dtllz.impl.AdSdkServiceImpl
import com.prinotro.dtllz.impl.AlipayAuthControllerImpl
import com.prinotro.dtllz.impl.AppKitImpl
import com.prinotro.dtllz.impl.CongratulationRewardImpl
import com.prinotro.dtllz.impl.LoginCheckerImpl
import com.prinotro.dtllz.impl.ReceiveCashImpl
import com.prinotro.dtllz.impl.SuperRedSdkServiceImpl
import com.prinotro.dtllz.impl.UserInfoCore
import com.prinotro.dtllz.impl.WithdrawNotifierImpl
import com.prinotro.dtllz.repository.UserRepository
import com.prinotro.dtllz.util.LoadingDialogCallback
import com.prinotro.dtllz.util.ThirdInitUtil
import com.prinotro.dtllz.util.TipDialogCallback
import com.yb.adx.util.DeviceUtil
import com.yb.basic.base.BaseApplication
import com.yb.basic.util.BasicInit
import com.yb.basic.util.getChannel
import com.yb.common.activity.WebActivity
import com.yb.common.interfaces.AdSdkService
import com.yb.common.interfaces.AlipayAuthController
import com.yb.common.interfaces.AppRouter
import com.yb.common.interfaces.LoginChecker
import com.yb.common.interfaces.RewardDialogController
import com.yb.common.interfaces.SuperRedSdkService
import com.yb.red.core.SuperRedSdk
import com.yb.teenager.activity.TeenagerPasswordActivity
import com.yb.common.interfaces.UserService
import com.yb.common.interfaces.WithdrawConfigSource
import com.yb.common.interfaces.WithdrawDialogService
import com.yb.common.interfaces.WithdrawResultNotifier
import com.yb.withdraw.activity.WithdrawRecordListActivity
import com.yb.withdraw.repository.WithdrawConfigSourceImpl
import com.yb.withdraw.repository.WithdrawDialogServiceImpl
import router.ServiceLocator

/**
 * The app: registers its routes and services (the tables a router plugin would generate) before
 * anything looks them up, then starts the HTTP layer and the third-party SDKs' pre-init.
 */
class App : BaseApplication() {

    /**
     * attachBaseContext runs before any content provider's onCreate and before
     * Application.onCreate, so code in either already finds the routes and services.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        registerRoutes()
        registerServices()
    }

    /**
     * Initialized when App is constructed, which happens before the framework calls
     * attachBaseContext, so registerServices never sees it unset despite its place below.
     */
    private val superRed = SuperRedSdkServiceImpl()

    override fun onCreate() {
        // the startup provider does this on a device; a host that creates providers later needs it here
        BasicInit.init(this)
        super.onCreate()
        initHttp(this)
        ThirdInitUtil.preInitThirdSdk(this)
        // Reads the config from the same instance that registerServices already put into
        // ServiceLocator.
        SuperRedSdk.init(this, superRed.config)
    }

    private fun registerRoutes() {
        // Each path maps to the activity class it opens; mapOf keeps only the last value for a
        // repeated key, so a path listed twice would open the later class.
        val routes: Map<String, Class<out Activity>> = mapOf(
            "/app/launcher" to LauncherActivity::class.java,
            "/app/main" to MainActivity::class.java,
            "/app/setting" to SettingActivity::class.java,
            "/app/feedback" to FeedbackActivity::class.java,
            "/app/account-logout" to AccountCancellationActivity::class.java,
            "/app/invite-friend" to InviteFriendActivity::class.java,
            "/app/invite-friend/friend-list" to MyFriendListActivity::class.java,
            "/app/unfreeze-red-packet" to UnfreezeRedPacketActivity::class.java,
            "/app/test" to AppTestActivity::class.java,
            "/common/web" to WebActivity::class.java,
            "/teenager/password" to TeenagerPasswordActivity::class.java,
            "withdraw/record-list" to WithdrawRecordListActivity::class.java
        )
        // Destructures each entry into path and class and registers them one at a time.
        routes.forEach { (path, activity) -> ServiceLocator.registerRoute(path, activity) }
    }

    private fun registerServices() {
        // One instance per interface is created here; register's type parameter makes the compiler
        // check that each instance implements the interface it is filed under.
        register(DebugService::class.java, AppKitImpl())
        register(UserService::class.java, UserInfoCore())
        register(AdConfig::class.java, AdSdkConfigImpl())
        register(AdSdkService::class.java, AdSdkServiceImpl())
        register(AdLoadingDialog::class.java, LoadingDialogCallback())
        register(RewardVideoService::class.java, TipDialogCallback())
        register(RewardDialogController::class.java, CongratulationRewardImpl())
        register(AppRouter::class.java, ReceiveCashImpl())
        register(WithdrawResultNotifier::class.java, WithdrawNotifierImpl())
        register(LoginChecker::class.java, LoginCheckerImpl())
        register(AlipayAuthController::class.java, AlipayAuthControllerImpl())
        register(SuperRedSdkService::class.java, superRed)
        register(WithdrawConfigSource::class.java, WithdrawConfigSourceImpl())
        register(WithdrawDialogService::class.java, WithdrawDialogServiceImpl())
    }

    private fun <T> register(type: Class<T>, service: T) {
        // Every service goes in under the same name, and the lambda returns the captured instance,
        // so each lookup of a type yields the one object made in registerServices.
        ServiceLocator.registerService(type, "") { service }
    }

    private companion object {
        /**
         * Kept in the companion, so it belongs to the class rather than to one App instance; once
         * set, it turns further initHttp calls into no-ops.
         */
        var httpReady = false

        /**
         * The HTTP client is made once per process; each request carries the user's token, the
         * device id and the channel as common params.
         */
        fun initHttp(app: App) {
            if (httpReady) return
            httpReady = true
            // Debug mode and request logging both follow BuildConfig.DEBUG, which this build sets
            // to true.
            RetrofitSdk.init(app, RetrofitConfig.Builder().setDebug(BuildConfig.DEBUG).setLogEnabled(BuildConfig.DEBUG).build())
                .addMapProvider {
                    // The map is rebuilt each time the provider lambda runs, so token, device id
                    // and channel are read at that moment rather than fixed when initHttp ran;
                    // versionName is sent as well.
                    mapOf(
                        "token" to UserRepository.token,
                        "deviceId" to DeviceUtil.androidId,
                        "channel" to getChannel(),
                        "versionName" to BuildConfig.VERSION_NAME
                    )
                }
        }
    }
}
