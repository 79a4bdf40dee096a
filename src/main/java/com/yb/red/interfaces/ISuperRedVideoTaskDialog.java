/*
 * Dialog contract exposing its primary action views and rendering a SuperRedInfo, inheriting show,
 * dismiss and lifecycle from IDialog.
 */
package com.yb.red.interfaces;

import android.view.View;

import com.yb.red.bean.SuperRedInfo;

import java.util.List;

public interface ISuperRedVideoTaskDialog extends IDialog {

    /**
     * 返回主要操作的元素
     */
    public List<View> getPrimaryOperationViewList();

    /**
     * 显示超级红包信息
     */
    public void showSuperRedInfo(SuperRedInfo superRedInfo);


}
