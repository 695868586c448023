/*
 * Returns the home page manager from SingletonFactory, keyed by the HomePageManager class, and
 * exposes it only through the IHomePageManager interface.
 */
package com.renvania.logic.homepage;

import com.zenmelin.service.base.SingletonFactory;
import com.renvania.logic.homepage.interfaces.IHomePageManager;
import com.renvania.logic.homepage.manager.HomePageManager;

/**
 * package: com.renvania.logic.homepage
 * describe: 首页工厂
 */

public class HomePageFactory {

    public static IHomePageManager getInstance() {
        return SingletonFactory.getInstance(HomePageManager.class);
    }
}
