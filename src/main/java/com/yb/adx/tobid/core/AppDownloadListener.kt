/*
 * Receives app-download state callbacks from the native ad data of a ToBidNativeAd and writes one
 * log line per state, but only while the AdxSwitches switch is enabled. ToBidNativeAd attaches it
 * in showAdInner only for ads whose interactionType is 1. Each message is prefixed with the owning
 * ad's TAG, so log lines can be matched to that ad instance.
 */
package com.yb.adx.tobid.core

import android.util.Log
import com.velrilio.sdk.natives.WMNativeAdData
import com.yb.adx.util.AdxSwitches

class AppDownloadListener(private val ad: ToBidNativeAd):
    WMNativeAdData.AppDownloadListener {
    /**
     * totalBytes and currBytes are received here but left out of the log line; only fileName and
     * appName are printed.
     */
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告下载开始，fileName=$fileName, appName=$appName")
        }
        ad.getOnDownloadListener()?.let {

        }
    }

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.e("AdSdk", "${ad.TAG}==>>信息流广告下载失败，fileName=$fileName, appName=$appName")
        }
        ad.getOnDownloadListener()?.let {

        }
    }

    /**
     * Only the finish callback logs a byte count, using totalBytes as the size of the completed
     * file.
     */
    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告下载完成，fileName=$fileName, appName=$appName, 文件大小：$totalBytes")
        }
        ad.getOnDownloadListener()?.let {

        }
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告下载暂停，fileName=$fileName, appName=$appName")
        }
        ad.getOnDownloadListener()?.let {

        }
    }

    /**
     * Idle brings no file details, so just the ad's TAG is logged and no download listener is
     * looked up.
     */
    override fun onIdle() {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告下载空闲状态")
        }
    }

    override fun onInstalled(fileName: String, appName: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告App已完成，fileName=$fileName, appName=$appName")
        }
        ad.getOnDownloadListener()?.let {

        }
    }
}
