/*
 * Hands out the DiscoveryManagerImpl instance that SingletonFactory keeps, typed only as
 * IDiscoverManager so callers see the interface.
 */
package com.renvania.logic.discovery;

import com.zenmelin.service.base.SingletonFactory;
import com.renvania.logic.discovery.interfaces.IDiscoverManager;
import com.renvania.logic.discovery.manager.DiscoveryManagerImpl;

public class DiscoverFactory {

	public static IDiscoverManager getInstance() {
		
		IDiscoverManager discoverManager = null;
		
		discoverManager = SingletonFactory.getInstance(DiscoveryManagerImpl.class);
		
		return discoverManager;
	}

}
