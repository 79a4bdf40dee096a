/*
 * Maps each NavigationTabEnum value to its bottom navigation item and to the fragment class that
 * shows the tab; icons and labels are read through AppContextInit. Both when expressions are
 * exhaustive, so a new enum value does not compile until both have a branch. Callers receive a
 * class, not an instance, and create the fragment themselves.
 */
package tab

import androidx.fragment.app.Fragment
import appcontext.AppContextInit
import com.prinotro.dtllz.R
import com.prinotro.dtllz.fragment.MineTabFragment
import com.yb.answer.fragment.AnswerTabFragment
import com.yb.answer.fragment.TaskTabFragment
import com.yb.common.constant.NavigationTabEnum
import com.yb.common.view.NavigationItem
import com.yb.withdraw.fragment.WithdrawTabFragment

/**
 * The bottom navigation's item and fragment of each main-screen tab.
 */
object TabFactory {

    fun navigationItem(tab: NavigationTabEnum): NavigationItem = when (tab) {
        // The label is read from resources on each call.
        NavigationTabEnum.ANSWER -> NavigationItem(tab, R.drawable.icon_tab_answer, AppContextInit.getString(R.string.tab_answer))
        NavigationTabEnum.TASK -> NavigationItem(tab, R.drawable.icon_tab_task, AppContextInit.getString(R.string.tab_task))
        NavigationTabEnum.WITHDRAW -> NavigationItem(tab, R.drawable.icon_tab_withdraw, AppContextInit.getString(R.string.tab_withdraw))
        NavigationTabEnum.MINE -> NavigationItem(tab, R.drawable.icon_tab_mine, AppContextInit.getString(R.string.tab_mine))
    }

    fun fragmentClass(tab: NavigationTabEnum): Class<out Fragment> = when (tab) {
        NavigationTabEnum.ANSWER -> AnswerTabFragment::class.java
        NavigationTabEnum.TASK -> TaskTabFragment::class.java
        NavigationTabEnum.WITHDRAW -> WithdrawTabFragment::class.java
        NavigationTabEnum.MINE -> MineTabFragment::class.java
    }
}
