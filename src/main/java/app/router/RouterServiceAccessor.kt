package app.router

import router.ServiceLocator

object RouterServiceAccessor {
    fun getDebugService(): DebugService {
        // Casts the located service to DebugService, so a lookup that returns another type throws.
        return ServiceLocator.getService(DebugService::class.java).get() as DebugService
    }

    /** The same service, read as a property. */
    @get:JvmName("debugServiceValue")
    val debugService: DebugService
        get() = getDebugService()
}
