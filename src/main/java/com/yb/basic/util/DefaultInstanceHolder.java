/*
 * Holds one eagerly created, shared instance of itself in a public static final field.
 */
package com.yb.basic.util;

/**
 * @className:com.yb.basic.util.DefaultInstanceHolder
 * @packageName:com.yb.basic.util
 * @description: 默认单例实例Holder
 */
public final class DefaultInstanceHolder {

    public static final DefaultInstanceHolder instance = new DefaultInstanceHolder();


}
