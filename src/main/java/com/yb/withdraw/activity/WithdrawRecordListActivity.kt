/*
 * Lists withdraw records page by page. The view model's recordPaging is bound to the adapter. The
 * initial load and pull-to-refresh both request a refresh, and pulling up at the bottom requests
 * the next page. A coroutine watches the paging load state and, once loading stops, closes
 * whichever refresh or load-more indicator matches the current page. Rows show the record name,
 * the creation time and an amount converted from cents to a formatted value. An empty-state layout
 * is set when the adapter attaches to the list.
 */
package com.yb.withdraw.activity

import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.annotation.Router
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.base.BaseAppViewHolder
import com.yb.withdraw.R
import com.yb.withdraw.bean.WithdrawRecordVo
import com.yb.withdraw.databinding.ActivityWithdrawRecordListBinding
import com.yb.withdraw.databinding.ItemWithdrawRecordListBinding
import com.yb.withdraw.databinding.LayoutWithdrawRecordEmptyBinding
import com.yb.withdraw.viewmodel.WithdrawViewModel
import com.misano.library.adapter.BaseRecyclerAdapter
import com.misano.library.adapter.viewholder.base.BaseRecyclerViewHolder
import app.format.formatFloat
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Router(path = "withdraw/record-list")
class WithdrawRecordListActivity : BaseAppActivity<ActivityWithdrawRecordListBinding>() {
    private val viewModel by viewModels<WithdrawViewModel>()

    private val adapter by lazy { RecordAdapter() }

    override val isStatusBarTextDark: Boolean = true

    override fun initView() {
        binding.rvContent.adapter = adapter
        viewModel.recordPaging.attachAdapter(adapter)
    }

    override fun initData() {
        viewModel.refreshWithdrawRecordList()
    }

    override fun initListener() {
        binding.srlRefresh.run {
            setOnRefreshListener {
                viewModel.refreshWithdrawRecordList()
            }
            setOnLoadMoreListener {
                viewModel.loadWithdrawRecordList()
            }
        }
        val recordPaging = viewModel.recordPaging
        // Collection is tied to the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launch {
            recordPaging.loadStateFlow().collect {
                // Page 1 means the finished load was a refresh, so the pull-down indicator is
                // closed. Any later page ends a load-more instead.
                if (!it.isLoading()) {
                    //下拉刷新
                    if (recordPaging.currentPage() == 1) {
                        binding.srlRefresh.finishRefresh()
                    } else {
                        binding.srlRefresh.finishLoadMore()
                    }
                }
            }
        }
    }

    inner class RecordAdapter : BaseRecyclerAdapter<WithdrawRecordVo>() {

        override fun onCreateVHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<WithdrawRecordVo> {
            return ViewHolder(parent)
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            setEmptyViewHolder(LayoutWithdrawRecordEmptyBinding.inflate(layoutInflater, recyclerView, false).root)
        }

    }

    inner class ViewHolder(parent: ViewGroup) : BaseAppViewHolder<WithdrawRecordVo, ItemWithdrawRecordListBinding>(parent, R.layout.item_withdraw_record_list) {

        override fun onBindData(item: WithdrawRecordVo, position: Int) {
            binding.tvRecordTitle.text = item.withdrawName
            binding.tvRecordTime.text = item.createTime
            // withdrawAmount is in cents, so 1250 becomes 12.5f before it is formatted into the
            // amount string.
            binding.tvRecordAmount.text = getString(R.string.withdraw_record_amount, (item.withdrawAmount / 100f).formatFloat())
        }
    }
}
