/*
 * Invite-friends screen with two actions. Tapping the my-friends text opens the invited-friends
 * list through AppRouter, and the invite button shows the common share dialog. It also sets up the
 * status bar with dark text and does no view or data setup.
 */
package com.prinotro.dtllz.activity

import com.didi.drouter.annotation.Router
import com.prinotro.dtllz.databinding.ActivityInviteFriendBinding
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.base.setupStatusBar
import com.yb.common.dialog.CommonShareDialog
import com.yb.common.util.AppRouter
import com.misano.lib.ktx.widget.setOnViewClickListener

/**
 * 邀请好友
 * */
@Router(path = "/app/invite-friend")
class InviteFriendActivity : BaseAppActivity<ActivityInviteFriendBinding>() {
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {
        setupStatusBar(this)
        binding.tvMyFriend.setOnViewClickListener {
            AppRouter.instance.openInviteFriends()
        }
        binding.ivInviteOperation.setOnViewClickListener {
            CommonShareDialog(activity).show()
        }
    }
}
