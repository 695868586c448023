/*
 * Returns the SharedPreferencesManager that SingletonFactory supplies for its class.
 */
package com.renvania.service.utils.store;

import com.zenmelin.service.base.SingletonFactory;

public class SharedPreferencesManagerFactory {
		public static SharedPreferencesManager getSharedPreferencesManager(){
			return SingletonFactory.getInstance(SharedPreferencesManager.class);
		}
	}
