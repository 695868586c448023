/*
 * Entry point for person-center calls: returns PersonCenterImpl from SingletonFactory, typed as
 * IPersonCenter so callers depend only on the interface.
 */
package com.renvania.logic.personcenter;

import com.zenmelin.service.base.SingletonFactory;
import com.renvania.logic.personcenter.interfaces.IPersonCenter;
import com.renvania.logic.personcenter.manager.PersonCenterImpl;

public class PersonCenterManager {
    public static IPersonCenter getInstance() {
        return SingletonFactory.getInstance(PersonCenterImpl.class);
    }
}
