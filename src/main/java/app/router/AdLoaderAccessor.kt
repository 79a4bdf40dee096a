/*
 * Fetches the service that ServiceLocator has registered for AdLoader and casts it to AdLoader.
 */
package app.router

import router.ServiceLocator

object AdLoaderAccessor {
    fun getAdLoader(): AdLoader {
        return ServiceLocator.getService(AdLoader::class.java).get() as AdLoader
    }
}
