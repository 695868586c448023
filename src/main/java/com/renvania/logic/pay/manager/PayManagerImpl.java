/*
 * Runs Alipay payments off the main thread and reports the outcome on it. alipay stores the
 * caller's listener, runs the blocking PayTask.payV2 on a pool thread, and posts the result map to
 * a handler bound to the main looper. The handler wraps the map in a PayResult, shows a toast and
 * calls the stored listener. The listener is one field, so a later wxpay or alipay call replaces
 * the one a pending result will reach.
 */
package com.renvania.logic.pay.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.zenmelin.service.base.SingletonFactory;
import com.zenmelin.service.pool.ThreadUtil;
import com.zenmelin.service.pool.core.RunnableTask;
import com.renvania.logic.pay.interfaces.IPayListener;
import com.renvania.logic.pay.interfaces.IPayManager;
import com.renvania.logic.pay.vo.AuthResult;
import com.renvania.logic.pay.vo.PayResult;
import com.renvania.ui.common.window.ToastManager;

import java.util.Map;

public class PayManagerImpl implements IPayManager {

    private ToastManager toastManager = SingletonFactory.getInstance(ToastManager.class);

    /**
     * Listener of the latest wxpay or alipay call; the handler reads it when a result arrives, not
     * when the payment starts.
     */
    private IPayListener iPayListener;

    @Override
    public void wxpay(Context context, String orderInfo, IPayListener iPayListener) {
        this.iPayListener = iPayListener;
    }

    @Override
    public void alipay(final Activity activity, final String orderInfo, IPayListener iPayListener) {
        this.iPayListener = iPayListener;
        // payV2 blocks until the pay flow ends, so it runs on a pool thread rather than on the
        // caller's thread.
        ThreadUtil.execute(new RunnableTask() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // The what tag routes the message to the pay branch of mHandler.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Bound to the main looper, so toasts and listener callbacks run on the UI thread whichever
     * thread sent the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status 9000 counts as success; any other value, null included, takes
                    // the failure path, e.g. 6001 shows the failure toast and calls onPayFailed.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toastManager.showMessage("支付成功!");
                    // The toast is shown even with no listener; a null listener only skips the
                    // callback.
                    if (iPayListener != null)
                        iPayListener.onPaySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        toastManager.showMessage("支付失败!");
                        if (iPayListener != null)
                            iPayListener.onPayFailed();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        toastManager.showMessage("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        toastManager.showMessage("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };
}
