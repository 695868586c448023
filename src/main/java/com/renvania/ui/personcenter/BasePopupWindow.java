/*
 * A PopupWindow that, once setPopupAttribute is called, fills the screen, has a transparent
 * background, takes focus and resizes for the soft keyboard.
 */
package com.renvania.ui.personcenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.renvania.ui.common.tools.CommonUtils;

@SuppressLint("ViewConstructor")
public class BasePopupWindow extends PopupWindow {

    private Context mContext;
    // 屏幕宽度
    private int screenWidth;
    // 屏幕高度
    private int screenHeight;

    public BasePopupWindow(View contentView) {
        super(contentView);
    }

    /**
     * Call this before showing the popup. The sizes come from CommonUtils, and being focusable
     * lets the popup receive key events and text input.
     */
    public void setPopupAttribute(Context context) {
        this.mContext = context;
        DisplayMetrics metrics = new DisplayMetrics();
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        this.setHeight(CommonUtils.getScreenHeight());
        this.setWidth(CommonUtils.getScreenWidth());
        this.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        this.setFocusable(true);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE shrinks the popup's window when the keyboard opens, so fields near the
        // bottom stay visible.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
