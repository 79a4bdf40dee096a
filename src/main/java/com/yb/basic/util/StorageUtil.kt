package com.yb.basic.util

import android.os.Environment
import appcontext.AppContextInit
import java.io.File

/**
 * Paths for the images the app writes: the app's own pictures folder, or its files folder where
 * no external storage is mounted.
 */
object StorageUtil {

    private fun imageDir(): File {
        val context = AppContextInit.get()
        // getExternalFilesDir returns null when external storage is not mounted. mkdirs runs on
        // every call and its result is ignored.
        return (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir).apply { mkdirs() }
    }

    /** Full path of a file named [name] with [ext], which starts with '.'. */
    fun buildPath(name: String, ext: String): String = File(imageDir(), name + ext).absolutePath

    /** Full path of a new JPEG image named by the time [ms]. */
    fun timestampFileName(ms: Long): String = buildPath("IMG_$ms", ".jpg")
}
