/*
 * Exposes one instance of itself, created at class initialization, through a static final field.
 */
package com.yb.basic.util;

/**
 * @className:com.yb.basic.util.SharedInstanceHolder
 * @packageName:com.yb.basic.util
 * @description: 共享单例实例Holder.
 */
public final class SharedInstanceHolder {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
