/*
 * A full-screen loading dialog that neither the back key nor an outside touch can dismiss; it
 * shows a text message in common_progress_layout. The BaseDialog hooks make it non-cancelable and
 * build the window. The message field is shared between those hooks and setMessage, which stores
 * the text and posts SHOW_MESSAGE so the label changes on the handler's thread.
 */
package com.renvania.ui.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvania.R;
import com.renvania.ui.common.window.BaseDialog;

public class CommonUntouchedDialog  extends  BaseDialog{

    private Context context;
    private TextView text;
    private String message;
    private final int SHOW_MESSAGE = 2;

    public CommonUntouchedDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected boolean onCreateAddListener(Bundle savedInstanceState) {
        return false;
    }

    @Override
    protected boolean onCreateInitData(Bundle savedInstanceState) {
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        return true;
    }

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        // The window fills the screen, may extend past the screen limits, and centers its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.common_progress_layout);

        text = (TextView) findViewById(R.id.common_progress_text);
        // A message set before the view exists is kept; the default loading string is used only
        // when none was set.
        if(message == null){
            message = context.getResources().getString(R.string.common_loading_message);
        }
        text.setText(message);
        this.setCanceledOnTouchOutside(false);
        return true;
    }

    /**
     * May be called before or after the view exists. If called before, onCreateFindView picks up
     * the stored message; if called after, the handler updates the label.
     */
    public void setMessage(String message) {
        this.message = message;
        handler.sendEmptyMessage(SHOW_MESSAGE);
    }

    /**
     * A Handler built with no arguments uses the looper of the thread that creates the dialog, so
     * label updates run on that thread.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SHOW_MESSAGE:
                    // text stays null until onCreateFindView runs; until then the message waits in
                    // the field.
                    if(text != null) {
                        text.setText(message);
                    }
                    break;
            }
        }
    };
}
