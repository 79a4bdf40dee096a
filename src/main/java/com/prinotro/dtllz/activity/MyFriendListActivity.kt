package com.prinotro.dtllz.activity

import com.didi.drouter.annotation.Router
import com.prinotro.dtllz.databinding.ActivityMyFriendListBinding
import com.yb.basic.base.BaseAppActivity

@Router(path = "/app/invite-friend/friend-list")
class MyFriendListActivity : BaseAppActivity<ActivityMyFriendListBinding>() {
    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
        // Pull-to-refresh reruns initData, which is currently empty, so the refresh indicator is
        // never finished here.
        binding.srlRefresh.setOnRefreshListener {
            initData()
        }
    }
}
