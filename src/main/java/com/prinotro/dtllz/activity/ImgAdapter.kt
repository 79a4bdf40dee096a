/*
 * Lists picked pictures as strings and shows one empty slot after them until three are picked.
 */
package com.prinotro.dtllz.activity

import android.view.ViewGroup
import com.misano.library.adapter.BaseRecyclerAdapter
import com.misano.library.adapter.viewholder.base.BaseRecyclerViewHolder

/**
 * The feedback pictures, followed by an empty "add" slot while fewer than [MAX_PICTURES] are picked.
 */
internal class ImgAdapter : BaseRecyclerAdapter<String>() {

    override fun onCreateVHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<String> = ImgViewHolder(parent)

    /**
     * Two pictures give 3 rows, the last being the empty slot; three pictures give 3 rows and no
     * slot.
     */
    override fun getItemCount(): Int = dataHolder.dataList.size.let { if (it < MAX_PICTURES) it + 1 else it }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<String>, position: Int) {
        // Rows within the list go through the base binding; the extra slot skips it and calls
        // onBindData with a null item.
        if (position < dataHolder.dataList.size) super.onBindViewHolder(holder, position) else holder.onBindData(null, position)
    }

    companion object {
        const val MAX_PICTURES = 3
    }
}
