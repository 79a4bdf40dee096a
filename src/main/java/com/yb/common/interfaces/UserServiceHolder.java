package com.yb.common.interfaces;

import router.ServiceLocator;

/**
 * Static access point only; it holds no instance state.
 */
public abstract class UserServiceHolder {

    /**
     * Looks up the UserService registered with the app's ServiceLocator on every call; null when
     * none is registered.
     */
    public static final UserService getUserService() {
        // The result is not cached. Each call asks ServiceLocator again.
        return ServiceLocator.getService(UserService.class).get();
    }
}
