package app.router

import com.yb.basic.util.RouterServiceLocator

/**
 * Resolves the AdLoader registration through the router locator and casts it to AdLoader.
 */
fun getStorageService(): AdLoader {
    return RouterServiceLocator.getRouterService(AdLoader::class.java) as AdLoader
}
