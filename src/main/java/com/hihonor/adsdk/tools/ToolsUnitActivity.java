/*
 * Lets the user build an ad unit request and fetch a matching ad unit. The request arrives as JSON
 * in the intent, and initData picks the visible rows and a starting material from its type. Each
 * row opens a bottom popup whose items come from UnitBaseAC for the current material; picks are
 * written into reqBaseBean and remembered in checkIds. Save validates the request, queries
 * UnitBaseAC on a background thread, and packReq shows the first returned unit id in a dialog
 * whose confirm stores the purpose and unit id in SPTools. Picking a style swaps the material and
 * clears the size, so the size must be chosen after the style.
 */
package com.hihonor.adsdk.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.hihonor.adsdk.base.util.JsonUtils;
import com.hihonor.adsdk.base.view.activity.BaseAdsActivity;
import com.hihonor.adsdk.common.utils.NumberUtils;
import com.hihonor.adsdk.common.utils.ThreadUtils;
import com.hihonor.adsdk.common.utils.ToastUtils;
import com.hihonor.adsdk.common.safe.SafeIntent;
import com.hihonor.adsdk.tools.bean.ReqBaseBean;
import com.hihonor.adsdk.tools.bean.ResListBean;
import com.hihonor.adsdk.tools.interact.UnitBaseAC;
import com.hihonor.adsdk.tools.ui.BaseAdMaterial;
import com.hihonor.adsdk.tools.ui.PopupItem;
import com.hihonor.adsdk.tools.ui.ToolsPopupWindow;
import com.hihonor.adsdk.tools.ui.aduint.AppFlowAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.BannerAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.BigFlowAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.FlowAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.InstertitialPicAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.InstertitialVideoAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.LandVideoFlowAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.LandVideoSplashAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.NativeAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.PortraitVideoFlowAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.PortraitVideoSplashAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.RewardAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.SmallFlowAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.SplashAdMaterial;
import com.hihonor.adsdk.tools.ui.aduint.ThreeFlowAdMaterial;
import com.hihonor.adsdk.tools.ui.view.LoadDia;
import com.hihonor.adsdk.tools.util.DialogClickListener;
import com.hihonor.adsdk.tools.util.SPTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsUnitActivity extends BaseAdsActivity implements View.OnClickListener {
    private String TAG = "ToolsUnitActivity";
    /**
     * Intent extra key; its value is the ReqBaseBean serialized as JSON, read in onAdsCreate.
     */
    public static final String REQBASEBEAN = "REQBASEBEAN";
    /**
     * The request being built: every popup choice writes into it, and save passes it to
     * UnitBaseAC.
     */
    private ReqBaseBean reqBaseBean;

    private View mViewContainer;
    private RelativeLayout rl_style;
    private RelativeLayout rl_orientation;

    private TextView tv_ad_value_purpose;//广告目的
    private TextView tv_ad_value_style;//广告样式
    private TextView iv_ad_value_orientation;//屏幕方向
    private TextView iv_ad_value_size;//广告尺寸


    private TextView textViewAD;

    private ToolsPopupWindow mToolsPopupWindow;


    /**
     * Id of the item last chosen in each popup, by popup title.
     */
    private final Map<String, String> checkIds = new HashMap<>();


    /**
     * Stays -1 until initData runs; setSizeByStyle reads it to split style ids 11 and 12 between
     * flow and splash materials.
     */
    private int adType = -1;

    private UnitBaseAC unitBaseAC = new UnitBaseAC();
    /**
     * Source of the item lists for every popup. It is set by ad type in initData and replaced when
     * a style is picked, and it stays null for a type outside 0 to 5.
     */
    private BaseAdMaterial baseAdMaterial;//当前应该需要用户选择的样式

    /**
     * Popup titles, also used as the keys of checkIds. setTvText and onClick rely on index 0 being
     * purpose, 1 style, 2 orientation and 3 size.
     */
    private String[] itemPopString = new String[]{"推广目的", "样式规格", "屏幕方向", "广告尺寸"};

    /**
     * Runs after a style change, because the size list depends on the material. Removing the
     * checkIds entry keeps the size popup from marking a size chosen under the old style.
     */
    private void clearSize() {
        reqBaseBean.setWidth("");
        reqBaseBean.setHeight("");
        iv_ad_value_size.setText("");
        checkIds.remove(itemPopString[3]);
    }


    /**
     * 每个广告位需要设置的样式不一样 根据广告位类型显示
     */
    private void initData() {
        adType = reqBaseBean.getType();//0：原生  1: banner 2：信息流 3：开屏 4：激励 5：插屏
        // Types 0 and 1 hide both the style and orientation rows, 2 and 3 hide only orientation,
        // and 4 and 5 show every row. This matches the fields the save check requires for each
        // type.
        switch (adType) {
            case 0:
                textViewAD.setText("原生广告");
                rl_style.setVisibility(View.GONE);
                rl_orientation.setVisibility(View.GONE);
                baseAdMaterial = new NativeAdMaterial();
                break;
            case 1:
                textViewAD.setText("横幅广告");
                rl_style.setVisibility(View.GONE);
                rl_orientation.setVisibility(View.GONE);
                baseAdMaterial = new BannerAdMaterial();
                break;
            case 2:
                textViewAD.setText("信息流");
                rl_orientation.setVisibility(View.GONE);
                baseAdMaterial = new FlowAdMaterial();
                break;
            case 3:
                textViewAD.setText("开屏广告");
                rl_orientation.setVisibility(View.GONE);
                baseAdMaterial = new SplashAdMaterial();
                break;
            case 4:
                textViewAD.setText("激励广告");
                baseAdMaterial = new RewardAdMaterial();
                break;
            case 5:
                textViewAD.setText("插屏广告");
                baseAdMaterial = new InstertitialVideoAdMaterial();
                break;
            default:
                break;
        }

    }

    /**
     * Called on the background thread from the save handler, so the toast is posted to the UI
     * thread. Only the first unit in the list is shown and saved.
     */
    private void packReq(ResListBean resBaseBean) {
        if (resBaseBean == null || resBaseBean.getData() == null
                || resBaseBean.getData().size() == 0) {
            runOnUiThread(() -> ToastUtils.showToast("获取广告位信息空啦"));
            return;
        }
        Log.d(TAG, " -- resBaseBean :" + resBaseBean.getData().toString());
        // On confirm, the purpose and the first unit id are written to SPTools under fixed keys.
        // Any exception is logged, and nothing more is done.
        showAlertDialog(ToolsUnitActivity.this, new DialogClickListener() {
            @Override
            public void onConfirm() {
                try {
                    String purpose = reqBaseBean.getPurpose();
                    SPTools.getInstance(getApplication()).putString("honor_ad_tools_pro", purpose);

                    String adUnitId = resBaseBean.getData().get(0).getAdUnitId();
                    SPTools.getInstance(getApplication()).putString("honor_ad_tools_unit", adUnitId);

                    Log.i(TAG, "onConfirm,purpose: " + purpose + ",slotId: " + adUnitId);
                } catch (Exception e) {
                    Log.w(TAG, "packReq, onConfirm,exception: " + e.getMessage());
                }
            }


            @Override
            public void onCancel() {

            }
        }, resBaseBean.getData().get(0).getAdUnitId());

    }

    /**
     * Marks the item whose id matches the last choice stored for this title. With no stored
     * choice, get returns null, equals is false, and no item is marked.
     */
    private void setItemCheck(List<PopupItem> popupItems, String popString) {
        popupItems.forEach(item -> {
            if (item.getId().equals(checkIds.get(popString))) {
                item.setCheck(true);//默认选中
            }
        });
    }


    /**
     * Ids 11 and 12 depend on adType. For example, id 12 gives PortraitVideoFlowAdMaterial when
     * adType is 2 and PortraitVideoSplashAdMaterial when adType is 3. An id with no match, or 11
     * or 12 with another type, keeps the current material.
     */
    private void setSizeByStyle(int id) {
        if (id == 4) {
            baseAdMaterial = new BigFlowAdMaterial();
        } else if (id == 5) {
            baseAdMaterial = new SmallFlowAdMaterial();
        } else if (id == 6) {
            baseAdMaterial = new ThreeFlowAdMaterial();
        } else if (id == 7) {
            baseAdMaterial = new BannerAdMaterial();
        } else if (id == 9) {
            baseAdMaterial = new SplashAdMaterial();
        } else if (id == 10) {
            baseAdMaterial = new AppFlowAdMaterial();
        } else if (adType == 2 && id == 11) {
            baseAdMaterial = new LandVideoFlowAdMaterial();
        } else if (adType == 2 && id == 12) {
            baseAdMaterial = new PortraitVideoFlowAdMaterial();
        } else if (adType == 3 && id == 11) {
            baseAdMaterial = new LandVideoSplashAdMaterial();
        } else if (adType == 3 && id == 12) {
            baseAdMaterial = new PortraitVideoSplashAdMaterial();
        } else if (id == 13) {
            baseAdMaterial = new RewardAdMaterial();
        } else if (id == 14) {
            baseAdMaterial = new InstertitialVideoAdMaterial();
        } else if (id == 15) {
            baseAdMaterial = new InstertitialPicAdMaterial();
        }


    }

    private void setTvText(String popString, PopupItem popupItem) {
        // The choice is recorded under its title before the request field and label are updated,
        // so the next popup for this title marks it.
        checkIds.put(popString, popupItem.getId());
        if (popString.equals(itemPopString[0])) {
            reqBaseBean.setPurpose(popupItem.getId());
            tv_ad_value_purpose.setText(popupItem.getText());
        } else if (popString.equals(itemPopString[1])) {
            reqBaseBean.setAdSpecsType(NumberUtils.parseInt(popupItem.getId()));
            // The material changes with the style, so a size picked earlier may not belong to it;
            // clearSize below forces a new size pick.
            setSizeByStyle(NumberUtils.parseInt(popupItem.getId()));
            tv_ad_value_style.setText(popupItem.getText());
            clearSize();
        } else if (popString.equals(itemPopString[2])) {
            reqBaseBean.setOrientation(NumberUtils.parseInt(popupItem.getId()));
            iv_ad_value_orientation.setText(popupItem.getText());
        } else if (popString.equals(itemPopString[3])) {
            // The size id is "WIDTH x HEIGHT", for example "1080 x 1920" gives width 1080 and
            // height 1920. An id without "x" makes ids[1] throw.
            String[] ids = popupItem.getId().trim().split("\\s*x\\s*");
            reqBaseBean.setWidth(ids[0]);
            reqBaseBean.setHeight(ids[1]);
            iv_ad_value_size.setText(popupItem.getText());
        }
    }


    /**
     * Builds popup items from the string arrays, marks the previous pick, and shows the shared
     * popup at the bottom of the container. The callback stores the pick through setTvText.
     */
    private void showPermissionWindow(List<String[]> items, String popString) {
        List<PopupItem> popupItems = unitBaseAC.getPopItems(items);
        setItemCheck(popupItems, popString);
        mToolsPopupWindow.showPopupWindowAtBottom(mViewContainer, popString, popupItems, true, popupItem -> {
            setTvText(popString, popupItem);

            Log.d(TAG, " -- popupItem :" + popupItem.getText());
        });
    }


    @Override
    public void onAdsCreate(Bundle savedInstanceState) {
        Log.i(TAG, "OnAdsCreate");
        // An empty extra leaves reqBaseBean null. The method then returns before setContentView,
        // so the view fields stay unset.
        String stringExtra = new SafeIntent(getIntent()).getStringExtra(REQBASEBEAN);
        if (!TextUtils.isEmpty(stringExtra)) {
            reqBaseBean = JsonUtils.fromJson(stringExtra, ReqBaseBean.class);
        }
        if (reqBaseBean == null) {
            ToastUtils.showToast("出现错误");
            return;
        }
        setContentView(R.layout.activity_tools_unit);
        Toolbar toolbar = findViewById(R.id.toolbar);//在布局文件中找到Toolbar控件
        if (toolbar != null) {
            setActionBar(toolbar);
            toolbar.setTitleTextColor(getResources().getColor(R.color.tools_white));
            toolbar.setNavigationIcon(R.drawable.ic_icon);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        mViewContainer = findViewById(R.id.view_container);
        findViewById(R.id.rl_purpose).setOnClickListener(this);
        rl_style = findViewById(R.id.rl_style);
        rl_style.setOnClickListener(this);
        rl_orientation = findViewById(R.id.rl_orientation);
        rl_orientation.setOnClickListener(this);
        findViewById(R.id.rl_size).setOnClickListener(this);

        findViewById(R.id.unit_cancel).setOnClickListener(this);
        findViewById(R.id.unit_save).setOnClickListener(this);
        textViewAD = findViewById(R.id.textView_AD);

        tv_ad_value_purpose = findViewById(R.id.tv_ad_value_purpose);
        tv_ad_value_style = findViewById(R.id.tv_ad_value_style);
        iv_ad_value_orientation = findViewById(R.id.iv_ad_value_orientation);
        iv_ad_value_size = findViewById(R.id.iv_ad_value_size);

        // One popup window is reused for all four rows.
        mToolsPopupWindow = new ToolsPopupWindow(this);
        // Must follow the view lookups, since initData sets text and visibility on those views.
        initData();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.unit_cancel) {
            finish();
        } else if (v.getId() == R.id.unit_save) {
            // Native (type 0) and banner (type 1) ads have the style row hidden, so they may save
            // without a style. Size is required for every type.
            if (reqBaseBean.getAdSpecsType() == null && reqBaseBean.getType() != 0 && reqBaseBean.getType() != 1) {
                ToastUtils.showToast("请设置广告样式");
                return;
            } else if (TextUtils.isEmpty(reqBaseBean.getWidth()) || TextUtils.isEmpty(reqBaseBean.getHeight())) {
                ToastUtils.showToast("请设置广告尺寸");
                return;
            } else if (reqBaseBean.getType() == 4 || reqBaseBean.getType() == 5) {
                if (reqBaseBean.getOrientation() == null) {
                    ToastUtils.showToast("请屏幕方向");
                    return;
                }
            }
            // The loading dialog is shown on the UI thread. The lookup runs in the background, and
            // the dialog is cancelled there once packReq returns.
            LoadDia loadDia = new LoadDia(this);
            loadDia.create();
            loadDia.show();
            ThreadUtils.runInBackground(() -> {
                ResListBean adUnit = unitBaseAC.getAdUnit(reqBaseBean);
                packReq(adUnit);
                loadDia.cancel();
            });

        } else {
            // Any click other than cancel and save comes from one of the four rows. The row
            // chooses both the popup title, which is also the checkIds key, and the item list
            // drawn from the current material.
            List<String[]> items = new ArrayList<>();
            String popString = "";//item 显示文字
            if (v.getId() == R.id.rl_purpose) {
                popString = itemPopString[0];
                items = unitBaseAC.getPromotionPurpose(baseAdMaterial);
            } else if (v.getId() == R.id.rl_style) {
                popString = itemPopString[1];
                items = unitBaseAC.getStyle(baseAdMaterial);
            } else if (v.getId() == R.id.rl_orientation) {
                popString = itemPopString[2];
                items = unitBaseAC.getOrientation(baseAdMaterial);
            } else if (v.getId() == R.id.rl_size) {
                popString = itemPopString[3];
                items = unitBaseAC.getAdSize(baseAdMaterial);
            }
            showPermissionWindow(items, popString);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

    /**
     * Posts to the UI thread because packReq calls it from a background thread. The dialog is
     * skipped if the activity is finishing, and msg is shown as its body.
     */
    public void showAlertDialog(Activity activity, DialogClickListener listener, String msg) {
        runOnUiThread(() -> {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("获取到广告位，请确认保存")
                    .setMessage(msg)
                    .setPositiveButton(
                            android.R.string.ok,
                            (dialog, which) -> listener.onConfirm()
                    )
                    .setNegativeButton(
                            android.R.string.cancel,
                            (dialog, which) -> listener.onCancel()
                    );

            // Both buttons dismiss the dialog, so this also calls onCancel after onConfirm.
            // onCancel is empty in packReq's listener.
            alertDialog.setOnDismissListener(dialog -> listener.onCancel());
            if (!activity.isFinishing()) {
                alertDialog.create().show();
            }
        });
    }

}
