package app.text

import android.widget.TextView

/** Sets text; null shows nothing. */
fun TextView.applyText(text: CharSequence?) {
    // A null text leaves the TextView empty.
    this.text = text
}
