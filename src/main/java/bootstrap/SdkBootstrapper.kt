package bootstrap

import adapi.AdConfigProvider
import adapi.RewardVideoService
import android.app.Application
import app.router.AdLoader
import appcontext.AppContextInit
import com.yb.adx.activity.AdvertTestActivity
import com.yb.adx.activity.SplashAdxActivity
import com.yb.adx.constant.AdSdkTypeEnum
import com.yb.adx.core.AdxSdkEntry
import com.yb.adx.core.DialogAdLoader
import com.yb.adx.dialog.ComplianceDialogLauncher
import com.yb.adx.tobid.ToBidAdSdk
import router.ServiceLocator

/**
 * Readies what the ad layer reads before its platform starts: the app context, the ad layer's own
 * screens and services (the dialogs' native-ad loader among them), and the app's AdConfig (which
 * throws when the app registered none). The compliance dialog is the default: a
 * RewardVideoService the app registered itself stays.
 */
object SdkBootstrapper {
    fun bootstrap(application: Application) {
        // First, so anything that reads AppContextInit during the later steps finds the context.
        AppContextInit.init(application)
        ServiceLocator.registerRoute("adx/splash", SplashAdxActivity::class.java)
        ServiceLocator.registerRoute("adx/advert-test", AdvertTestActivity::class.java)
        ServiceLocator.registerService(AdxSdkEntry::class.java, AdSdkTypeEnum.TO_BID.typeName) { ToBidAdSdk() }
        ServiceLocator.registerService(AdLoader::class.java, "") { DialogAdLoader() }
        // Checked first so an app's own RewardVideoService is never replaced.
        if (ServiceLocator.getService(RewardVideoService::class.java).get() == null) {
            ServiceLocator.registerService(RewardVideoService::class.java, "") { ComplianceDialogLauncher() }
        }
        // Read only so that a missing AdConfig throws at start, not at the first ad.
        AdConfigProvider.get().adConfig
    }
}
