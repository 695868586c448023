/*
 * Callback type for the cart list request, fixing IBaseUIListener's payload to CartListRsp.
 */
package com.renvania.logic.recognition.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.recognition.response.CartListRsp;

public interface ICartListListener  extends IBaseUIListener<CartListRsp> {
}
