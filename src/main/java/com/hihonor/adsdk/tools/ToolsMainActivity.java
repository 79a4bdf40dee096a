/*
 * Hosts the tools screen: a toolbar whose navigation icon closes the activity, and a three-tab bar
 * that swaps a new fragment into the frame container on each selection. onAdsCreate sets the
 * layout and toolbar first, then initView builds the tabs so the first one ends up selected and
 * its fragment is shown.
 */
package com.hihonor.adsdk.tools;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.hihonor.adsdk.base.view.activity.BaseAdsActivity;
import com.hihonor.adsdk.tools.ui.AdUnitFragment;
import com.hihonor.adsdk.tools.ui.BasicFragment;
import com.hihonor.adsdk.tools.ui.ConfigFragment;

public class ToolsMainActivity extends BaseAdsActivity {
    private static final String TAG = "ToolsMainActivity";

    /**
     * Tab labels; the index in this array becomes the tab id that onTabSelected maps to a
     * fragment.
     */
    private static final String[] TABS = new String[]{"基础信息", "全局配置", "广告位检测"};

    /**
     * Both sizes are 16, so a selected tab differs from the others only by its bold typeface.
     */
    private final int normalSize = 16;
    private final int activeSize = 16;


    private void initView() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The listener is registered before any tab is added, so the selection of the first tab
        // already reaches onTabSelected and loads its fragment.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The id is the array index set in the loop below: 0 gives BasicFragment, 1 gives
                // ConfigFragment, and any other id gives AdUnitFragment. Each selection creates a
                // new fragment instance.
                int position = tab.getId();
                if (position == 0) {
                    replaceFragment(new BasicFragment());
                } else if (position == 1) {
                    replaceFragment(new ConfigFragment());
                } else {//广告检测
                    replaceFragment(new AdUnitFragment());
                }
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setTextSize(activeSize);
                    customView.setTypeface(Typeface.DEFAULT_BOLD);
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setTextSize(normalSize);
                    customView.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < TABS.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            TextView textView = new TextView(this);
            textView.setText(TABS[i]);
            textView.setTextSize(normalSize);
            textView.setGravity(Gravity.CENTER);
            // Reuses the TabLayout's own text color state list, so the custom TextView still
            // follows the selected and unselected colors.
            ColorStateList colors = tabLayout.getTabTextColors();
            textView.setTextColor(colors);
            tab.setId(i);
            tab.setCustomView(textView);
            tabLayout.addTab(tab, i);
        }

        // The first tab is selected explicitly so the screen opens on the basic info fragment.
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        if (tabAt != null) {
            tabAt.select();
        }

    }


    /**
     * Replaces whatever fragment is currently in the frame container. commit schedules the
     * transaction rather than running it at once.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();

    }

    @Override
    public void onAdsCreate(Bundle savedInstanceState) {
        Log.i(TAG, "OnAdsCreate");
        // The layout must be set before initView looks up tab_layout, or findViewById would return
        // null.
        setContentView(R.layout.activity_tools_main);
        Toolbar toolbar = findViewById(R.id.toolbar);//在布局文件中找到Toolbar控件
        if(toolbar!=null){
            setActionBar(toolbar);
            toolbar.setTitleTextColor(getResources().getColor(R.color.tools_white));
            toolbar.setNavigationIcon(R.drawable.ic_icon);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }


}
