/*
 * Splits Dialog creation into three subclass steps, called in order after Dialog.onCreate: find
 * views, add listeners, init data. Because the steps run in this order, the later ones can use the
 * views the first one found.
 */
package com.renvania.ui.common.window;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.renvania.R;

/**
 * onCreate runs its steps in order: find views, listeners, init data. Unlike BaseActivity, every
 * step runs whatever the one before returned, so a subclass's init data step (for example the
 * setCancelable(false) of CommonUntouchedDialog) is never skipped.
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Uses the no-title, transparent dialog style.
     */
    public BaseDialog(Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected abstract boolean onCreateFindView(Bundle savedInstanceState);

    protected abstract boolean onCreateAddListener(Bundle savedInstanceState);

    protected abstract boolean onCreateInitData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateFindView(savedInstanceState);
        onCreateAddListener(savedInstanceState);
        onCreateInitData(savedInstanceState);
    }
}
