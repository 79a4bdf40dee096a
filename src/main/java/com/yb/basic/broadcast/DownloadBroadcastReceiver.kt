/*
 * Handles DownloadManager completion broadcasts, acting only on the download whose ID is stored
 * under the APK enqueue key. For that download it logs a completion message and then deletes the
 * stored ID.
 */
package com.yb.basic.broadcast

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.yb.basic.R
import com.yb.basic.util.SharedPreferencesUtil
import app.extensions.logMessage

class DownloadBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                // 获取下载任务的ID
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // -1 is the fallback when the broadcast carries no download ID, so such broadcasts
                // are ignored.
                if (downloadId == -1L) return
                if (downloadId != SharedPreferencesUtil.getLong("KEY_DOWNLOAD_APK_ENQUEUE_ID")) return
                context.getString(R.string.download_complete).logMessage()
                SharedPreferencesUtil.remove("KEY_DOWNLOAD_APK_ENQUEUE_ID")
            }
        }
    }
}
