package com.yb.common.interfaces;

/**
 * Static access point only; it holds no instance state.
 */
public abstract class UserServiceHolder {

    /**
     * Looks up the service on every call and casts it to UserModuleService, so the registered
     * object must be of that type.
     */
    public static final UserModuleService getUserService() {
        // The result is not cached. Each call asks ServiceManager again.
        return (UserModuleService) com.yb.basic.util.ServiceManager.INSTANCE.getService(UserModuleService.class);
    }
}
