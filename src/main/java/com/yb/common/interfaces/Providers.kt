/*
 * Gives each business service a set of static access points, each of which resolves the
 * implementation through ServiceLocator at call time; these objects store no instance. The many
 * aliases per object (instance, getInstance, controller, create and others) all end in the same
 * lookup, so Java and Kotlin callers can each use the name they already call.
 */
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

    @get:JvmName("instanceValue")
    val instance: UserService get() = get()

    @JvmStatic
    fun getInstance(): UserService = get()

    @JvmStatic
    fun getUserService(): UserService = get()

    @JvmStatic
    fun userService(): UserService = get()
}

/** 用户服务，同 [UserInfoProvider.get] */
val userService: UserService get() = UserInfoProvider.get()

object AdSdkProvider {
    @JvmStatic
    fun get(): AdSdkService = ServiceLocator.getService(AdSdkService::class.java).get()

    @JvmStatic
    fun instance(): AdSdkService = get()

    @get:JvmName("instanceValue")
    val instance: AdSdkService get() = get()

    @JvmStatic
    fun getCore(): AdSdkService = get()

    @JvmStatic
    fun adSdkCore(): AdSdkService = get()
}

object AdSdkInitializer {
    /**
     * Returns the same lookup as AdSdkProvider.get; reading it has no other effect.
     */
    @get:JvmName("instanceValue")
    val instance: AdSdkService get() = AdSdkProvider.get()
}

fun adSdkCore(): AdSdkService = AdSdkProvider.get()

fun userInfoProvider(): UserService = UserInfoProvider.get()

object RewardDialogControllerProvider {
    @JvmStatic
    fun get(): RewardDialogController = ServiceLocator.getService(RewardDialogController::class.java).get()

    @get:JvmName("instanceValue")
    val instance: RewardDialogController get() = get()

    @JvmStatic
    fun getController(): RewardDialogController = get()

    @JvmStatic
    fun controller(): RewardDialogController = get()

    // Same lookup as get; nothing is constructed in this object.
    @JvmStatic
    fun create(): RewardDialogController = get()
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

    @JvmStatic
    fun instance(): AppRouter = get()
}

object WithdrawResultNotifierProvider {
    @JvmStatic
    fun get(): WithdrawResultNotifier = ServiceLocator.getService(WithdrawResultNotifier::class.java).get()
}

object LoginCheckerProvider {
    @JvmStatic
    fun get(): LoginChecker = ServiceLocator.getService(LoginChecker::class.java).get()

    @get:JvmName("instanceValue")
    val instance: LoginChecker get() = get()

    @JvmStatic
    fun getLoginChecker(): LoginChecker = get()
}

object AlipayAuthControllerProvider {
    /**
     * This provider has only the renamed property, so Java callers use
     * AlipayAuthControllerProvider.INSTANCE.instanceValue().
     */
    @get:JvmName("instanceValue")
    val instance: AlipayAuthController get() = ServiceLocator.getService(AlipayAuthController::class.java).get()
}
