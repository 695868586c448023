/*
 * Static helpers for storage locations: the app's root folder on external storage, a database file
 * path taken from the context that ApplicationServiceInfo holds, and the external storage state.
 */
package com.renvania.service.utils.sdcardspace;

import android.content.Context;
import android.os.Environment;

import com.zenmelin.service.base.SingletonFactory;
import com.renvania.service.app.ApplicationServiceInfo;

import java.io.File;

public class SDCardUtils {

	public static String getRootInternalDir(){

		return Environment.getExternalStorageDirectory().getPath() + "/renvania/";
	}


	/**
	 * ApplicationServiceInfo must already hold a context, and the application sets it in its
	 * onCreate.
	 */
	public static String getAppDataDir(String dbName) {
		ApplicationServiceInfo appServiceInfo = SingletonFactory
				.getInstance(ApplicationServiceInfo.class);

		Context context = appServiceInfo.getApplicationContext();
		File file = context.getDatabasePath(dbName);

		return file.getAbsolutePath();
	}
	public static String getSDCardStatus() {
		return Environment.getExternalStorageState();
	}

	/**
	 * True only when the state is exactly MEDIA_MOUNTED, so a read-only mount counts as not OK.
	 */
	public static boolean checkSDCardOK() {

		String sdcktState = Environment.getExternalStorageState();
		if (sdcktState.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

}
