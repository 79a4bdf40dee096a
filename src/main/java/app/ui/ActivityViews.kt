/*
 * Returns the activity's content root, the FrameLayout that holds the layouts set with
 * setContentView.
 */
package app.ui

import android.app.Activity
import android.widget.FrameLayout

fun Activity.getContentView(): FrameLayout {
    return findViewById(android.R.id.content)
}
