/*
 * Refreshes adapter rows by item instead of position, passing a payload so the row can get a
 * partial update; a selection change sends a fixed payload string.
 */
package app.extensions

import com.misano.library.adapter.BaseRecyclerAdapter
import com.misano.library.adapter.callback.SelectManager

fun <T> BaseRecyclerAdapter<T>.notifySelectionChanged(item: T) {
    notifyItemWithPayload(item, "PAYLOAD_SELECT_CHANGED")
}

fun <T> BaseRecyclerAdapter<T>.notifyItemWithPayload(item: T, payload: Any) {
    val index = dataHolder.indexOf(item)
    notifyItemChanged(index, payload)
}

fun <T> SelectManager<T>.selectItem(item: T) {
    selectItem(item, true)
}
