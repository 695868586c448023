/*
 * Keeps values as JSON strings, converted by FastJsonUtil, in a private main preference file, and
 * reads further values from a second private config file through getPortalValue. Every write
 * commits synchronously. Enum-keyed methods address the fixed keys, and the string-keyed setter
 * refuses any name equal to one of those keys, so ad hoc keys cannot overwrite them.
 */
package com.renvania.service.utils.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenmelin.service.base.SingletonFactory;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.utils.json.FastJsonUtil;
import com.renvania.service.app.ApplicationServiceInfo;

import java.io.Serializable;

public class SharedPreferencesManager {

		private final  static String TAG = SharedPreferencesManager.class.getSimpleName();

		private final  static String STORE_SPACE = "aischool_store_space";

		private final static String APP_CONFIG = "config";

		private Context context;
		private SharedPreferences preferences;
		private SharedPreferences configPreferences;
		/**
		 * ApplicationServiceInfo must already hold the context. Both files are opened once here
		 * and reused.
		 */
		public SharedPreferencesManager(){
			ApplicationServiceInfo applicationServiceInfo = SingletonFactory.getInstance(ApplicationServiceInfo.class);

			context = applicationServiceInfo.getApplicationContext();
			preferences = context.getSharedPreferences(STORE_SPACE,Context.MODE_PRIVATE);

			configPreferences = context.getSharedPreferences(APP_CONFIG,Context.MODE_PRIVATE);
		}

		/**
		 * Overwrites each fixed key with an empty string through setValue rather than removing it;
		 * removeValue is the call that deletes a key.
		 */
		public void clearSharePrefValues(){
			SharedPreferencesKeyInfo[] values = SharedPreferencesKeyInfo.values();
			if(values != null){
				int size = values.length;
				for(int i =0 ; i < size; i++){
					setValue(values[i],"");
				}
			}
		}

		public void removeValue(SharedPreferencesKeyInfo key){

			SharedPreferences.Editor editor = preferences.edit();
			editor.remove(key.getKey());
			editor.commit();
		}

		public <T extends Serializable> void setValue(SharedPreferencesKeyInfo key,T value){

			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key.getKey(), FastJsonUtil.toJson(value));
			editor.commit();
		}

		/**
		 * Returns null for an absent or empty entry, and also, after logging, when parsing throws.
		 */
		public <T extends Serializable> T getValue(SharedPreferencesKeyInfo key,Class<T> tClass){
			String value = "";
			try {
				value = preferences.getString(key.getKey(), "");
				if(!TextUtils.isEmpty(value)){
					return FastJsonUtil.fromJson(value,tClass);
				}

			} catch (Exception e) {
				e.printStackTrace();
				Logger.w(TAG, e.getLocalizedMessage(), e);
			}

			return null;
		}
		
		/**
		 * Returns false without writing when either argument is null or the key equals a fixed key
		 * string. For example, "msgSettings" and "data" are refused, while "location" is accepted
		 * because that constant is stored as "data".
		 */
		public <T extends Serializable> boolean setValue(String key,T value){
			if(key != null && value != null){
				if(SharedPreferencesKeyInfo.getInstance(key) == null){
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString(key, FastJsonUtil.toJson(value));
					editor.commit();
					return true;
				}
			}
			
			return false;
		}
		
		public <T extends Serializable> T getValue(String key,Class<T> tClass){
			T value = null;
			try {
				String valueJson = preferences.getString(key, "");
				value = FastJsonUtil.fromJson( valueJson,tClass);
				
			} catch (Exception e) {
				e.printStackTrace();
				Logger.w(TAG, e.getLocalizedMessage(), e);
			}

			return value;
		}
		
		public <T extends Serializable> T getValue(String key,Class<T> tClass,String defaltValue){

			T value = null;
			try {
				// The default is raw JSON, used only when the key is absent, and it is parsed like
				// a stored value.
				String valueJson = preferences.getString(key,defaltValue);
				value = FastJsonUtil.fromJson(valueJson,tClass);

			} catch (Exception e) {
				e.printStackTrace();
				Logger.w(TAG, e.getLocalizedMessage(), e);
			}

			return value;
		}

		public <T extends Serializable> T getPortalValue(SharedPreferencesKeyInfo key, Class<T> tClass) {
			T value = null;
			try {
				// Reads the config file rather than the main store, so values written by setValue
				// are not seen here.
				String valueJson = configPreferences.getString(key.getKey(), "");
				value = FastJsonUtil.fromJson(valueJson, tClass);

			} catch (Exception e) {
				e.printStackTrace();
				Logger.w(TAG, e.getLocalizedMessage(), e);
			}

			return value;
		}
	}
