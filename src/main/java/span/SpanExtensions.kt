package span

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.yb.common.util.AppRouter

/**
 * Sets span on the first occurrence of keyword; text without the keyword comes back unchanged.
 * Spans already on the text are kept, so calls can be chained.
 */
fun CharSequence.applySpan(span: Any, keyword: String): CharSequence {
    // An empty keyword matches at index 0, so it is checked explicitly to avoid a zero-length
    // span.
    val start = indexOf(keyword)
    if (keyword.isEmpty() || start < 0) return this
    // The new builder copies the text and its spans, so the receiver is not modified.
    return SpannableStringBuilder(this).apply {
        setSpan(span, start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Colours the first occurrence of keyword. */
fun CharSequence.highlight(keyword: String, color: Int): CharSequence =
    applySpan(ForegroundColorSpan(color), keyword)

/**
 * A link that opens url in the app's web page; subclasses add to onClick.
 */
open class ClickableTextSpan(val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        AppRouter.openWebPage(widget.context, url)
    }

    override fun updateDrawState(ds: android.text.TextPaint) {
        ds.color = Color.parseColor("#00AFFF")
        ds.isUnderlineText = false
    }
}
