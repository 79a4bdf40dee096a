/*
 * An Application base that sets app-wide defaults for pull-to-refresh layouts and image loading.
 * The companion's init block registers SmartRefreshLayout's default initializer and its header and
 * footer creators when the class is initialized. Because the class implements ImageLoaderFactory,
 * Coil asks newImageLoader for the app's image loader when it needs one. onCreate logs device
 * details in debuggable builds, publishes instance, and starts activity tracking last. instance is
 * lateinit, so reading it before onCreate assigns it throws.
 */
package com.yb.basic.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.yb.basic.R
import com.misano.library.utils.ActivityLifecycleManager
import app.router.RouterServiceAccessor

@SuppressLint("Registered")
open class BaseApplication : Application(), ImageLoaderFactory {

    companion object {
        /**
         * Assigned only in onCreate, and the private setter keeps other classes from replacing it.
         */
        lateinit var instance: Application
            private set

        init {
            initSmartRefresh()
        }

        /**
         * 初始化SmartRefresh框架
         *
         * 该方法用于初始化SmartRefresh框架，包括设置默认的刷新布局初始化器、刷新头部创建器和刷新底部创建器
         * 如果你想要统一所有界面的刷新样式，你可以在此统一操作
         * 如果每个界面单独设置，则必须保持写法一致，否则会出现样式不统一的问题
         */
        fun initSmartRefresh() {
            // The initializer runs for each SmartRefreshLayout that is created. The creators
            // supply a header and a footer for layouts that do not set their own.
            SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
                configureRefreshLayout(context, layout)
            }

            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                createRefreshHeader(context, layout)
            }

            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                createRefreshFooter(context, layout)
            }
        }

        /**
         * 配置刷新布局
         * 本方法用于设置刷新布局的加载更多功能和其他配置项
         *
         * @param context 上下文对象，用于访问应用程序资源和组件
         * @param layout 刷新布局对象，通过该对象可以操作刷新布局的内容和功能
         */
        private fun configureRefreshLayout(context: Context, layout: RefreshLayout) {
            // Load-more is enabled and fires automatically at the end of the list. It does not
            // fire when the content is too short to fill the layout.
            layout.setEnableLoadMore(true)
                .setEnableAutoLoadMore(true)
                .setEnableLoadMoreWhenContentNotFull(false)
        }

        // 创建刷新头部组件
        private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            // The spinner is tinted with the module's primary color.
            return MaterialHeader(context).setColorSchemeResources(R.color.colorPrimary)

        }

        // 创建刷新底部组件
        private fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            return ClassicsFooter(context)
        }
        
    }


    override fun newImageLoader(): ImageLoader {
        // Placeholder and error images share one drawable. A logger is attached only when the
        // debug service reports a debuggable build.
        val builder = ImageLoader.Builder(this)
            .crossfade(true)
            .memoryCache {
                // The memory cache may use up to a quarter of the app's available memory. The disk
                // cache may use up to 2% of disk space, in its own subdirectory of cacheDir.
                MemoryCache.Builder(this).maxSizePercent(0.25)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("coil-img-cache"))
                    .maxSizePercent(0.02)
                    .build()
            }
            .components {
                // On API 28 and above, animated images are decoded with the platform ImageDecoder;
                // older versions fall back to Coil's GIF decoder. The SVG decoder is added on
                // every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())

                } else {
                    add(GifDecoder.Factory())
                }
                add(SvgDecoder.Factory())
            }
            .placeholder(R.drawable.icon_img_placeholder)
            .error(R.drawable.icon_img_placeholder)
            .logger(if (RouterServiceAccessor.getDebugService().isDebuggable()) DebugLogger() else null)
        return builder.build()

    }


    /**
     * 打印设备信息
     */
    fun logDeviceInfo() {
        // The method does nothing unless the build is debuggable. The fields are joined into one
        // space-separated string and logged under the tag "Device".
        if (RouterServiceAccessor.getDebugService().isDebuggable()) {
            StringBuilder().apply {
                append("Id=").append(Build.ID).append(" ")
                append("Brand=").append(Build.BRAND).append(" ")
                append("Model=").append(Build.MODEL).append(" ")
                append("Board=").append(Build.BOARD).append(" ")
                append("Device=").append(Build.DEVICE).append(" ")
                append("Product=").append(Build.PRODUCT).append(" ")
                append("Release=").append(Build.VERSION.RELEASE).append(" ")
                append("Manufacturer=").append(Build.MANUFACTURER).append(" ")
                append("Hardware=").append(Build.HARDWARE).append(" ")
                append("Display=").append(Build.DISPLAY).append(" ")
                append("Bootloader=").append(Build.BOOTLOADER).append(" ")
                append("Fingerprint=").append(Build.FINGERPRINT).append(" ")


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // API 31 及以上才能使用 Build.SKU
                    append("Sku=").append(Build.SKU).append(" ")
                }

                append("Host=").append(Build.HOST).append(" ")
                append("User=").append(Build.USER).append(" ")

                Log.d("Device", toString())
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        logDeviceInfo()
        // Assigned before activity tracking is initialized, so instance is already set when that
        // tracking starts.
        instance = this
        // Activity tracking starts last; anything depending on it must run after onCreate returns.
        ActivityLifecycleManager.getInstance().init(this)
    }

}
