package com.renvania.logic.pay.interfaces;

import android.app.Activity;
import android.content.Context;

/**
 * For alipay, str goes unchanged to PayTask.payV2 as the order info.
 */
public interface IPayManager {
    void wxpay(Context context,String str, IPayListener iPayListener);
    void alipay(Activity activity, String str, IPayListener iPayListener);
}
