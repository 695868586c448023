/*
 * Returns the notification manager by asking SingletonFactory for an instance of the
 * UINotifyManagerImpl class.
 */
package com.renvania.logic.uinotify;

import com.zenmelin.service.base.SingletonFactory;
import com.renvania.logic.uinotify.interfaces.IUINotifyManager;
import com.renvania.logic.uinotify.manager.UINotifyManagerImpl;

public class UINofityFactory {

    public static IUINotifyManager getInstance(){
        return SingletonFactory.getInstance(UINotifyManagerImpl.class);
    }
}
