/*
 * Lists the fixed preference keys, each carrying the string it is stored under. The constant
 * location is stored as "data", not under its own name.
 */
package com.renvania.service.utils.store;

public enum SharedPreferencesKeyInfo{

	location("data"),
	msgSettings("msgSettings"),
	alarmDate("alarmDate"),
	notNoifyGroup("notNoifyGroup"),
	currentTime("currentTime"),
	;

	private String key;

	private SharedPreferencesKeyInfo(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public static SharedPreferencesKeyInfo getInstance(String key) {
		for (SharedPreferencesKeyInfo share : values()) {

			if (share.getKey().equals(key))
				return share;
		}

		return null;
	}
}
