package app.extensions

import com.misano.library.adapter.BaseRecyclerAdapter
import com.misano.library.adapter.callback.SelectManager

fun BaseRecyclerAdapter<Any>.notifySelectionChanged(item: Any) {
    notifyItemWithPayload(item, "PAYLOAD_SELECT_CHANGED")
}

fun BaseRecyclerAdapter<Any>.notifyItemWithPayload(item: Any, payload: Any) {
    // indexOf returns -1 for an item not held by the adapter, and that index is passed straight to
    // notifyItemChanged.
    val index = dataHolder.indexOf(item)
    notifyItemChanged(index, payload)
}

fun SelectManager<Any>.selectItem(item: Any) {
    e(item, true)
}
