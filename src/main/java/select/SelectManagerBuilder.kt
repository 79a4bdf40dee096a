package select

import android.view.View
import com.misano.library.adapter.callback.SelectManager

/**
 * Selection over plain views (the adapter's SelectManager works on adapter items): the callback
 * hears each view whose state changed; in SINGLE mode selecting one view deselects the others.
 */
class SelectManagerBuilder {
    private var mode = SelectManager.SelectMode.SINGLE
    private var callback: (View, Boolean) -> Unit = { _, _ -> }
    private var items: List<View> = emptyList()
    private val selected = LinkedHashSet<View>()

    fun setMode(mode: SelectManager.SelectMode) {
        this.mode = mode
    }

    fun setCallback(callback: (view: View, isSelected: Boolean) -> Unit) {
        this.callback = callback
    }

    fun setItems(items: List<View>) {
        this.items = items
        // Drops selections of views that are no longer in the list, without telling the callback.
        selected.retainAll(items.toSet())
    }

    /** The first selected view, or null. */
    fun selectedView(): View? = selected.firstOrNull()

    /** Selects view if it is one of the items. */
    fun selectItem(view: View) {
        // Reselecting a view that is already selected does nothing; selectItem never deselects it
        // in any mode.
        if (view !in items || view in selected) return
        if (mode == SelectManager.SelectMode.SINGLE) {
            // Iterates over a copy because the set changes during the loop; each deselected view
            // is reported before the new one.
            selected.toList().forEach {
                selected.remove(it)
                callback(it, false)
            }
        }
        selected.add(view)
        callback(view, true)
    }
}
