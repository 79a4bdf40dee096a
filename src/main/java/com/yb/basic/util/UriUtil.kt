package com.yb.basic.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

/**
 * Reads what a picked uri points at.
 */
object UriUtil {

    /** The image behind uri, or null when it can't be opened or decoded. */
    fun toBitmap(context: Context, uri: Uri): Bitmap? =
        runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()

    /** The file path behind a file or media uri, or null when it has none. */
    fun toPath(context: Context, uri: Uri?): String? {
        uri ?: return null
        // A file uri carries its path directly, so no query is needed.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return runCatching {
            // Any failure of the query, such as a provider without the DATA column, gives null.
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                // No row, or a null value in the DATA column, gives null.
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
    }
}
