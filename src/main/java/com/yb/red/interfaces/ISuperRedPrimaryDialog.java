/*
 * Adds close-on-click views to the video-task dialog contract.
 */
package com.yb.red.interfaces;

import android.view.View;

import java.util.Collections;
import java.util.List;

public interface ISuperRedPrimaryDialog extends ISuperRedVideoTaskDialog {

    /**
     * 返回点击后关闭的元素，默认为空列表
     */
    default List<View> getCloseViewList()
    {
        // The shared empty list is immutable; callers cannot add to it.
        return Collections.emptyList();
    }


}
