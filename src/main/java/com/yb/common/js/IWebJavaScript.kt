package com.yb.common.js

/**
 * An object a web page can call from JavaScript, added to the WebView under name.
 */
interface IWebJavaScript {
    /**
     * This is the global name the page calls. Two objects given the same name on one WebView would
     * replace each other.
     */
    val name: String
}
