/*
 * Defines a banner page holder: createView builds the page, and UpdateUI binds data at a position.
 */
package com.renvania.ui.common.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {


    /**
     * 初始化布局
     */
    View createView(Context context);

    /**
     * 视图与数据绑定
     */
    void UpdateUI(Context context, int position, T data);
}
