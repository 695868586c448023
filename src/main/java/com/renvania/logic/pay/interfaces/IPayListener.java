/*
 * Callback that PayManagerImpl fires on the main thread after a payment result.
 */
package com.renvania.logic.pay.interfaces;

public interface IPayListener {
    void onPaySuccess();
    void onPayFailed();
}
