/*
 * Holds helpers for paths and file sizes. getExtension parses the string as a Uri and looks only
 * at its path part, so query or fragment text is ignored; getExtensionOrJpg fixes the fallback to
 * ".jpg".
 */
package com.yb.basic.util

import android.net.Uri
import java.io.File
import java.io.FileInputStream

object FileUtil {

    fun getExtension(filePath: String, default: String): String {
        if (filePath.isEmpty()) {
            return default
        }
        val path = Uri.parse(filePath).path
        if (path.isNullOrEmpty()) {
            return default
        }
        // The result keeps the dot: "a/b.png?x=1" gives ".png". A dot in a directory name also
        // counts, so "d.x/f" gives ".x/f".
        val dotPos = path.lastIndexOf(".")
        return if (0 <= dotPos && dotPos < path.length) {
            path.substring(dotPos)
        } else default
    }

    fun getFileSize(file: File): Int {
        var size = 0
        if (file.exists()) {
            try {
                val fis = FileInputStream(file)
                // The stream's available() count is taken as the size. A missing file or any
                // exception gives 0.
                size = fis.available()
                fis.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                size = 0
            }
        }
        return size
    }

    /**
     * Get extension start with '.', or ".jpg"
     */
    fun getExtensionOrJpg(filePath: String): String {
        return getExtension(filePath, ".jpg")
    }
}
