/*
 * Callback type for a payment request, fixing IBaseUIListener's payload to RequestPayRsp.
 */
package com.renvania.logic.recognition.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.recognition.response.RequestPayRsp;

public interface IRequestPayListener extends IBaseUIListener<RequestPayRsp> {
}
