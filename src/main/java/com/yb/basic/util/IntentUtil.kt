/*
 * Builds content-picking intents. createChooser wraps a GET_CONTENT request for openable items of
 * one MIME type in a titled system chooser, while createPickImageIntent uses ACTION_PICK on
 * external MediaStore images.
 */
package com.yb.basic.util

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

@SuppressLint("IntentReset")
object IntentUtil {

    fun createChooser(title: CharSequence, type: String): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = type

        return Intent.createChooser(intent, title)
    }

    fun createPickImageIntent(): Intent {
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val intent = Intent(Intent.ACTION_PICK, uri)
        // setDataAndType sets both at once, because setType alone would clear the Uri set by the
        // constructor.
        intent.setDataAndType(uri, "image/*")
        return intent
    }

}
