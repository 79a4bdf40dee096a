package com.yb.common.interfaces

import router.ServiceLocator

/**
 * 各业务服务的访问入口：实现由 App 启动时在 [ServiceLocator] 注册
 */
object UserInfoProvider {
    @JvmStatic
    fun get(): UserService = ServiceLocator.getService(UserService::class.java).get()

    @JvmStatic
    fun instance(): UserService = get()
}

object AdSdkProvider {
    @JvmStatic
    fun get(): AdSdkService = ServiceLocator.getService(AdSdkService::class.java).get()

    @JvmStatic
    fun instance(): AdSdkService = get()
}

object RewardDialogControllerProvider {
    @JvmStatic
    fun get(): RewardDialogController = ServiceLocator.getService(RewardDialogController::class.java).get()
}

object WithdrawDialogProvider {
    @JvmStatic
    fun get(): WithdrawDialogService = ServiceLocator.getService(WithdrawDialogService::class.java).get()
}

object SuperRedSdkProvider {
    @JvmStatic
    fun get(): SuperRedSdkService = ServiceLocator.getService(SuperRedSdkService::class.java).get()
}

object WithdrawConfigProvider {
    @JvmStatic
    fun get(): WithdrawConfigSource = ServiceLocator.getService(WithdrawConfigSource::class.java).get()

    @JvmStatic
    fun instance(): WithdrawConfigSource = get()
}

object AppRouterProvider {
    @JvmStatic
    fun get(): AppRouter = ServiceLocator.getService(AppRouter::class.java).get()
}

object WithdrawResultNotifierProvider {
    @JvmStatic
    fun get(): WithdrawResultNotifier = ServiceLocator.getService(WithdrawResultNotifier::class.java).get()
}
