package com.renvania.logic.newbase.net.upload;

import com.zenmelin.service.entity.BaseEntity;

/**
 * Ties a local file path to the remote id and URL it received.
 */
public class UploadInfo extends BaseEntity<UploadInfo>{

	private static final long serialVersionUID = 1L;
	private String filePath;
	private String remoteId;
	private String remoteURL;
	/**
	 * @return the filePath
	 */
	public String getFilePath() {
		return filePath;
	}
	/**
	 * @param filePath the filePath to set
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	/**
	 * @return the remoteId
	 */
	public String getRemoteId() {
		return remoteId;
	}
	/**
	 * @param remoteId the remoteId to set
	 */
	public void setRemoteId(String remoteId) {
		this.remoteId = remoteId;
	}
	/**
	 * @return the remoteURL
	 */
	public String getRemoteURL() {
		return remoteURL;
	}
	/**
	 * @param remoteURL the remoteURL to set
	 */
	public void setRemoteURL(String remoteURL) {
		this.remoteURL = remoteURL;
	}
	/**
	 * String concatenation prints any unset field as the text null.
	 */
	@Override
	public String toString() {
		return "UploadInfo [filePath=" + filePath + ", remoteId=" + remoteId
				+ ", remoteURL=" + remoteURL + "]";
	}
}
