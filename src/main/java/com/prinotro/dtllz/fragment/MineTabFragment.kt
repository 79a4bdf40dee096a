/*
 * A tab fragment on FragmentMineTabBinding that leaves its view, listener and data setup hooks
 * empty.
 */
package com.prinotro.dtllz.fragment

import android.view.View
import com.prinotro.dtllz.databinding.FragmentMineTabBinding
import com.yb.basic.base.BaseAppFragment

class MineTabFragment : BaseAppFragment<FragmentMineTabBinding>() {

    override fun initView(view: View) {

    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
