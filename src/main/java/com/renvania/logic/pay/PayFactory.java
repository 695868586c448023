/*
 * Hands out the IPayManager as a PayManagerImpl obtained from SingletonFactory, so callers never
 * construct it themselves.
 */
package com.renvania.logic.pay;

import com.zenmelin.service.base.SingletonFactory;
import com.renvania.logic.pay.interfaces.IPayManager;
import com.renvania.logic.pay.manager.PayManagerImpl;

public class PayFactory {
    public static IPayManager getInstance() {
        return SingletonFactory.getInstance(PayManagerImpl.class);
    }
}
