/*
 * Callback pair for a dialog's confirm and cancel actions.
 */
package com.hihonor.adsdk.tools.util;

public interface DialogClickListener {
    /**
     * 确认操作
     */
    void onConfirm();

    /**
     * 取消操作
     */
    void onCancel();
}
