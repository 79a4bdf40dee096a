/*
 * A cancelable loading dialog that shows the load_view layout and can be dismissed with the back
 * key or by touching outside it.
 */
package com.hihonor.adsdk.tools.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.adsdk.tools.R;

public class LoadDia extends Dialog {

    /**
     * Applies LoadDiaStyle, while the three-argument constructor keeps the platform default dialog
     * theme.
     */
    public LoadDia(@NonNull Context context) {
        super(context, R.style.LoadDiaStyle);
    }

    public LoadDia(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.load_view);
        // These calls run in onCreate, so they replace the cancelable flag passed to the
        // three-argument constructor.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
