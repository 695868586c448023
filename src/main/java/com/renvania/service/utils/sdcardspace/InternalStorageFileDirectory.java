/*
 * Names the app's directories under the storage root. Each path is SDCardUtils' root plus a
 * relative suffix ending in a slash, and the strings are built once, when the enum class is first
 * loaded.
 */
package com.renvania.service.utils.sdcardspace;

public enum InternalStorageFileDirectory {

	logroot(SDCardUtils.getRootInternalDir() + "log/"),

	normallog(SDCardUtils.getRootInternalDir()
			+ "log/log/"),
	warnlog(SDCardUtils.getRootInternalDir()
			+ "log/warn/"),
	errorlog(SDCardUtils.getRootInternalDir()
			+ "log/error/"),

	imagedir(SDCardUtils.getRootInternalDir() + "local/imagedir/"),

	systemconfig(SDCardUtils.getRootInternalDir()
			+ "sysconfig/"),

	download(SDCardUtils.getRootInternalDir() + "download/"),

	headImagedir(SDCardUtils.getRootInternalDir()
			+ "download/headImage/"),
	applydir(SDCardUtils.getRootInternalDir()
			+ "download/apply/"),
	 ;

	private String value;

	private InternalStorageFileDirectory(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Searches the constants in order for an exact match on the full path. For example, the root
	 * plus "log/warn/" yields warnlog, while an unmatched or null argument yields null.
	 */
	public static InternalStorageFileDirectory getInstance(String value) {
		for (InternalStorageFileDirectory info : values()) {
			if (info.getValue().equals(value))
				return info;
		}

		return null;
	}
}
