/*
 * Result callback: a Serializable payload on success, or an error code and message.
 */
package com.renvania.logic.common.interfaces;

import java.io.Serializable;

public interface IBaseUIListener<M extends Serializable>{

	public void onSuccess(M m);

	public void onFailed(int errorCode, String errorMsg);

}
