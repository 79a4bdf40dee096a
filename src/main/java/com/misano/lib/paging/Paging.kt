package com.misano.lib.paging

import com.misano.library.adapter.BaseRecyclerAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A list loaded page by page; every load hands all items loaded so far to the attached adapter.
 */
interface Paging<T> {
    /** Replaces any adapter attached before and fills it with the items loaded so far. */
    fun attachAdapter(adapter: BaseRecyclerAdapter<T>)

    fun loadStateFlow(): StateFlow<LoadState>

    /** The page of the latest load, counted from 1; 0 before any load. */
    fun currentPage(): Int

    /** Each state is a new object, so a collector is told of every load that ends. */
    class LoadState(private val loading: Boolean) {
        fun isLoading(): Boolean = loading
    }
}

/**
 * [loader] answers one page. An empty answer to a later page leaves the items as they were, and
 * the next load more asks for that page again.
 */
class MutablePaging<T>(private val loader: suspend (page: Int) -> List<T>) : Paging<T> {
    /**
     * Each state is a new LoadState with identity equality, so StateFlow never merges two loads
     * into one emission.
     */
    private val state = MutableStateFlow(Paging.LoadState(false))
    private var adapter: BaseRecyclerAdapter<T>? = null
    private var items: List<T> = emptyList()
    private var page = 0
    /**
     * loadedPage is the last page that returned items; page is just the last page asked for.
     */
    private var loadedPage = 0

    override fun attachAdapter(adapter: BaseRecyclerAdapter<T>) {
        this.adapter = adapter
        adapter.dataHolder.setDataList(items)
    }

    override fun loadStateFlow(): StateFlow<Paging.LoadState> = state.asStateFlow()

    override fun currentPage(): Int = page

    /** Loads page 1 in place of all items. */
    suspend fun refresh() = load(1)

    /** Loads the page after the last one that had items and appends it. */
    suspend fun loadMore() = load(loadedPage + 1)

    /**
     * If loader throws, items and pages stay as they were, the exception reaches the caller, and
     * loading still ends.
     */
    private suspend fun load(target: Int) {
        state.value = Paging.LoadState(true)
        try {
            val list = loader(target)
            page = target
            // Page 1 replaces everything even when empty, so a refresh can clear the list.
            if (target == 1) {
                items = list
                loadedPage = 1
            } else if (list.isNotEmpty()) {
                items = items + list
                loadedPage = target
            }
            adapter?.dataHolder?.setDataList(items)
        } finally {
            state.value = Paging.LoadState(false)
        }
    }
}
