package com.renvania.logic.pay.interfaces;

import android.app.Activity;
import android.content.Context;

/**
 * For alipay, orderInfo goes unchanged to PayTask.payV2.
 */
public interface IPayManager {
    void wxpay(Context context,String orderInfo, IPayListener iPayListener);
    void alipay(Activity activity, String orderInfo, IPayListener iPayListener);
}
