/*
 * Showing makes the view visible, then plays; hiding cancels playback, then sets GONE.
 */
package app.extensions

import android.view.View
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.showAnimation() {
    visibility = View.VISIBLE
    playAnimation()
}

fun LottieAnimationView.hideAnimation() {
    cancelAnimation()
    visibility = View.GONE
}
