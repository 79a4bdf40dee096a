package com.yb.common.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Being a DefaultLifecycleObserver, an implementation can be attached to a lifecycle.
 * onCreate(Bundle) and onSaveInstanceState carry the saved tab state across recreation.
 */
public interface ITabFragmentSwitcher extends DefaultLifecycleObserver {

    /**
     * 注入 fragment 列表数组
     */
    Fragment[] getFragmentList();

    /**
     * 返回当前的 fragment 选中的 index
     */
    int getCurrentIndex();

    /**
     * 给定的 index 的 fragment 要显示出来
     */
    Fragment switchFragment(int index);

    /**
     * 返回当前的 fragment
     */
    Fragment getCurrentFragment();

    /**
     * 更新控制器当前所处的 fragment
     */
    void setCurrentFragment(Fragment fragment);

    /**
     * 更新控制器当前 index
     */
    void setCurrentIndex(int currentIndex);

    /**
     * 承载 fragment 的容器 id
     */
    int getContainerId();

    /**
     * 获取当前控制 fragment 的 FragmentManager
     */
    FragmentManager getFragmentManager();

    /**
     * 此方法用于恢复保存的状态
     */
    void onCreate(Bundle savedInstanceState);

    /**
     * 此方法用于保存状态
     */
    void onSaveInstanceState(Bundle outState);
}
