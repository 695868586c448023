/*
 * Builds a two-button message dialog. createCommonDialog sets the content layout, fills in the
 * message and button texts, and wires both buttons, then returns this dialog so a caller can chain
 * show(). The views exist only after that call, so it has to run before show().
 */
package com.renvania.ui.common.window;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.renvania.R;

/**
 * Message dialog with an OK and a cancel button. Each button runs its listener, if any, and then
 * dismisses the dialog; a null listener only dismisses.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    public CommonDialog createCommonDialog(String msg, DialogInterface.OnClickListener okListener,
                                           DialogInterface.OnClickListener cancelListener) {
        // The default button texts are "确定" (OK) and "取消" (cancel).
        return createCommonDialog(msg, "确定", okListener, "取消", cancelListener);
    }

    public CommonDialog createCommonDialog(String msg, String okText, final DialogInterface.OnClickListener okListener,
                                           String cancelText, final DialogInterface.OnClickListener cancelListener) {
        // Calling createCommonDialog again sets the layout anew and replaces the texts and
        // listeners.
        setContentView(R.layout.common_dialog_layout);
        ((TextView) findViewById(R.id.commonDialogMessage)).setText(msg);
        TextView okButton = (TextView) findViewById(R.id.commonDialogOk);
        TextView cancelButton = (TextView) findViewById(R.id.commonDialogCancel);
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the listener always runs after the dialog has
                // closed.
                dismiss();
                if (okListener != null) {
                    // The listener receives this dialog and BUTTON_POSITIVE, the same arguments a
                    // standard dialog button click reports.
                    okListener.onClick(CommonDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    // The cancel listener receives this dialog and BUTTON_NEGATIVE, again after
                    // dismissal.
                    cancelListener.onClick(CommonDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        return this;
    }
}
