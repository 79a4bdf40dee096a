/*
 * Shows one fragment per tab class in a single container and keeps the others hidden rather than
 * removed. Slots in fragmentList share their index with the class list and are filled on first
 * switch or by restoring. The same array is walked on save, restore and destroy. The current index
 * and fragment are the only switching state. The activity's lifecycle is observed from
 * construction, so onDestroy removes all created fragments.
 */
package com.yb.common.util

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner

import com.yb.basic.util.FlagHolder

class ActivityTabSwitcher(
    activity: FragmentActivity,
    private val containerId: Int,
    vararg clazz: Class<out Fragment>
) :
    ITabFragmentSwitcher {

    private val TAG = "TabFragmentSwitcher"

    private val _classes: List<Class<out Fragment>> = clazz.toList()

    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    /**
     * Null until that tab is first shown or restored in onCreate.
     */
    private val fragmentList = arrayOfNulls<Fragment>(clazz.size)

    /**
     * Starts at 0 and is overwritten on restore or by each valid switch.
     */
    private var currentIndex: Int = 0

    /**
     * The fragment switchFragment hides before showing the next one.
     */
    private var currentFragment: Fragment? = null

    init {
        if (FlagHolder.flag) {
            Log.d(TAG, "ActivityTabSwitcher()>>>activity=${activity.javaClass.simpleName}, clazz=${clazz.contentToString()}")
        }
        // The activity's lifecycle must be alive here so that onDestroy is delivered later.
        activity.lifecycle.addObserver(this)
    }

    override fun getContainerId(): Int {
        return containerId
    }

    override fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    override fun getCurrentIndex(): Int {
        return currentIndex
    }

    override fun getFragmentList(): Array<Fragment?> {
        return fragmentList
    }

    override fun getFragmentManager(): FragmentManager {
        return fragmentManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without saved state nothing is restored and the index stays 0.
        if (null == savedInstanceState) return

        // getInt yields 0 when the key is absent.
        setCurrentIndex(savedInstanceState.getInt(KEY_CURRENT_INDEX))

        if (FlagHolder.flag) {
            Log.d(TAG, "onCreate()>>>currentIndex from saveInstanceState is [${savedInstanceState.containsKey(KEY_CURRENT_INDEX)}]")
        }

        // Each fragment the manager already holds under its class's simple name is put back in its
        // slot; classes not found stay null and are built on their first switch.
        for (index in _classes.indices) {
            val clazzName = _classes[index].simpleName
            val fragment = fragmentManager.findFragmentByTag(clazzName) ?: continue
            fragmentList[index] = fragment
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (FlagHolder.flag) {
            Log.e(TAG, "onDestroy()>>>owner is [${owner.javaClass.simpleName}]")
        }
        owner.lifecycle.removeObserver(this)

        // All created fragments go in one transaction, and clearing the array makes any later
        // switch build fresh ones.
        val transaction = fragmentManager.beginTransaction()
        for (fragment in fragmentList) {
            if (null == fragment) continue
            transaction.remove(fragment)
        }
        transaction.commitAllowingStateLoss()
        fragmentList.fill(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (FlagHolder.flag) {
            Log.d(TAG, "onSaveInstanceState()>>>currentIndex is [${getCurrentIndex()}]")
        }
        // The index is read back in onCreate.
        outState.putInt(KEY_CURRENT_INDEX, getCurrentIndex())

        for (index in _classes.indices) {
            val fragment = fragmentList[index] ?: continue
            fragmentManager.putFragment(outState, _classes[index].simpleName, fragment)
        }
    }

    override fun setCurrentFragment(fragment: Fragment?) {
        currentFragment = fragment
    }

    override fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
    }

    override fun switchFragment(index: Int): Fragment? {
        if (FlagHolder.flag) {
            Log.i(TAG, "switchFragment()>>>index is [$index]")
        }
        // For example, with three classes, index 3 or -1 returns null and leaves the index,
        // current fragment and fragments untouched.
        if (_classes.isEmpty()
            || index < 0
            || index >= _classes.size
        ) return null

        setCurrentIndex(index)

        val transaction = fragmentManager.beginTransaction()
        val fCurrent = getCurrentFragment()
        if (null != fCurrent) {
            transaction.hide(fCurrent)
        }

        // Fragments are created lazily on first switch and kept hidden afterwards; one the fragment
        // manager restored under its tag is taken instead of a new one.
        val fByTarget = fragmentList[index] ?: synchronized(ActivityTabSwitcher::class) {
            val f = fragmentManager.findFragmentByTag(_classes[index].simpleName)
                ?: _classes[index].getDeclaredConstructor().newInstance()
            fragmentList[index] = f
            // A fragment the manager already holds is not added again; it only needs the show
            // below.
            if (f.isAdded) return@synchronized f
            // The new fragment is added and hidden in the same transaction that hides the old one,
            // so the show below makes it the only visible tab after one commit. Its tag is the
            // class's simple name, which onCreate looks up after a restore.
            transaction.add(getContainerId(), f, _classes[index].simpleName).hide(f)
            return@synchronized f
        }
        // commitAllowingStateLoss lets the switch run even after state was saved.
        transaction.show(fByTarget).commitAllowingStateLoss()
        // Remembered so the next switch hides it.
        setCurrentFragment(fByTarget)
        return fByTarget
    }

    companion object {
        private const val KEY_CURRENT_INDEX = "KEY_CURRENT_INDEX"
    }

}
