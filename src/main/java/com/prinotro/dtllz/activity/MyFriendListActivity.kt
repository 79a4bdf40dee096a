/*
 * Shows the user's friend list in a pull-to-refresh and load-more layout and lets the user claim
 * each friend's reward. A MutablePaging source fetches pages through friendRequest and feeds the
 * attached FriendAdapter. Refresh and load-more each run in lifecycleScope and finish their
 * indicator once the paging call returns. Tapping an unclaimed reward button goes through the
 * adapter's click callback to receiveReward, which claims the reward with rewardRequest and then
 * reloads the list from the first page.
 */
package com.prinotro.dtllz.activity

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Router
import com.misano.lib.paging.MutablePaging
import com.misano.library.adapter.BaseRecyclerAdapter
import com.misano.library.adapter.viewholder.base.BaseRecyclerViewHolder
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.ActivityMyFriendListBinding
import com.prinotro.dtllz.databinding.ItemMyFriendListBinding
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.base.BaseAppViewHolder
import com.yb.common.api.HttpApiInvite
import com.yb.common.bean.FriendVo
import com.yb.common.bean.handleReward
import com.yb.common.bean.items
import com.yb.common.http.core.HttpManager
import com.yb.common.http.request.lazyHttpRequest
import com.yb.common.http.request.request
import kotlinx.coroutines.launch

@Router(path = "/app/invite-friend/friend-list")
class MyFriendListActivity : BaseAppActivity<ActivityMyFriendListBinding>() {
    private val api by lazy { HttpManager.createApi(HttpApiInvite::class.java) }
    private val friendRequest by lazyHttpRequest()
    private val rewardRequest by lazyHttpRequest()
    private val adapter by lazy { FriendAdapter() }

    /** The server's friends, 10 a page; a failed request counts as an empty page. */
    private val paging = MutablePaging<FriendVo> { page ->
        friendRequest.request(block = { api.loadFriendList(page, 10) }).getOrNull()?.items().orEmpty()
    }

    override fun initView() {
        binding.rvContent.adapter = adapter
        // Attaching lets paging push the loaded friends into the adapter that the RecyclerView
        // shows.
        paging.attachAdapter(adapter)
    }

    override fun initData() {
        lifecycleScope.launch {
            paging.refresh()
            // finishRefresh runs only after refresh returns, so the indicator stays until the
            // first page has loaded or failed. On first start it is also called without a pull in
            // progress.
            binding.srlRefresh.finishRefresh()
        }
    }

    override fun initListener() {
        // Pull-to-refresh reruns initData, which loads the first page again and then finishes the
        // refresh indicator.
        binding.srlRefresh.setOnRefreshListener {
            initData()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            lifecycleScope.launch {
                // Asks paging for the next page; the load-more indicator is finished after the
                // call returns, including when the page comes back empty.
                paging.loadMore()
                binding.srlRefresh.finishLoadMore()
            }
        }
        // Only the reward button of a friend with receiveFlag 0 starts a claim. An already
        // received reward (flag 1) and clicks on other views do nothing.
        adapter.callbackHolder.setOnItemClickListener { view, friend, _ ->
            if (view.id == R.id.tvFriendReward && friend.receiveFlag == 0) receiveReward(friend)
        }
    }

    /** The friend's coins go to the user; the list is loaded again to show the reward received. */
    private fun receiveReward(friend: FriendVo) {
        lifecycleScope.launch {
            rewardRequest.request(block = { api.receiveFriendReward(friend.friendId) }) { reward ->
                reward?.handleReward()
                // Runs in the result block even when reward is null, and it does not touch the
                // pull-to-refresh indicator.
                paging.refresh()
            }
        }
    }

    inner class FriendAdapter : BaseRecyclerAdapter<FriendVo>() {
        override fun onCreateVHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<FriendVo> = FriendViewHolder(parent)
    }

    inner class FriendViewHolder(parent: ViewGroup) : BaseAppViewHolder<FriendVo, ItemMyFriendListBinding>(parent, R.layout.item_my_friend_list) {
        override fun onBindData(item: FriendVo, position: Int) {
            val received = item.receiveFlag == 1
            binding.tvNickname.text = item.nickname
            // receiveFlag 1 shows the received label on a gray button in light text. Any other
            // value shows the receive label formatted with rewardNum, on the normal button in
            // white text.
            binding.tvFriendReward.text = if (received) getString(R.string.friend_reward_received) else getString(R.string.friend_reward_receive, item.rewardNum)
            binding.tvFriendReward.setBackgroundResource(if (received) R.drawable.bg_common_button_gray else R.drawable.bg_common_button)
            binding.tvFriendReward.setTextColor(itemView.context.getColor(if (received) R.color.common_text_light else android.R.color.white))
            // The listener is set again at each bind with the bound position, which it hands,
            // along with the view, to the adapter's click callback registered in initListener.
            binding.tvFriendReward.setOnClickListener { adapter.callbackHolder.dispatchItemClick(it, position) }
        }
    }
}
