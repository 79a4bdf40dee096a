package app.router

import router.ServiceLocator

object StorageRouterAccessor {
    /**
     * Resolves the AdLoader registration through the router locator and casts it to AdLoader.
     */
    fun getStorageService(): AdLoader {
        return ServiceLocator.getService(AdLoader::class.java).get() as AdLoader
    }
}
