package render

import com.velrilio.sdk.natives.WMNativeAdData
import com.velrilio.sdk.natives.WMNativeAdRender

/**
 * Lays out a self-render native ad; the app registers it under "custom_render" or "default-demo".
 */
interface AdRenderer : WMNativeAdRender<WMNativeAdData>
