/*
 * Pairs each configuration key with a default value. The path defaults are built from
 * InternalStorageFileDirectory values when the enum loads. Enum constants are single shared
 * instances, so calling setKey or setDefaultValue changes the value for every caller in the
 * process.
 */
package com.renvania.service.config;

import com.renvania.service.utils.sdcardspace.InternalStorageFileDirectory;

public enum ConfigInfo {
	platformIP("platformIP","http://888.888.888.888:8002/portal"),
	sysConfigFilePath("configFileName", InternalStorageFileDirectory.systemconfig.getValue().toString() + "system.properties"),
	appConfigFilePath("appConfigFileName",InternalStorageFileDirectory.systemconfig.getValue().toString() + "appConfig.properties"),
	imageDirPath("imageDirPath",InternalStorageFileDirectory.imagedir.getValue().toString()),
	configDirPath("configDirPath",InternalStorageFileDirectory.systemconfig.getValue().toString()),
	logRoot("logRoot",InternalStorageFileDirectory.logroot.getValue().toString()),
	/**
	 * 1 * 1024 * 1024 * 10 evaluates to 10485760, which is stored as the string "10485760".
	 */
	logFileMaxSize("logFileMaxSize",String.valueOf(1 * 1024 * 1024 * 10));


	private String key;
	private String defaultValue;

	ConfigInfo(String key,String defaultValue){
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
