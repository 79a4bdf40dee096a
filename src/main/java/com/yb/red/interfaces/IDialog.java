/*
 * Dialog contract: show, dismiss, showing state, plus lifecycle ownership.
 */
package com.yb.red.interfaces;

import androidx.lifecycle.LifecycleOwner;

public interface IDialog extends LifecycleOwner {
    void showDialog();

    void dismissDialog();

    boolean isDialogShowing();

}
