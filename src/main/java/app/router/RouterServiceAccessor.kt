package app.router

import com.yb.basic.util.RouterServiceLocator

fun getDebugService(): DebugService {
    // Casts the located service to DebugService, so a lookup that returns another type throws.
    return RouterServiceLocator.getRouterService(DebugService::class.java) as DebugService
}
