/*
 * Settles payment for a list of photos passed in the PHOTOLIST extra. onCreateFindView reads the
 * list and closes the screen if it is missing or empty. onCreateTaskAddView relies on that list:
 * it sums the prices, collects the photo ids and shows the count and total. Tapping confirm
 * creates an order from the ids and total through RecognitionFactory, then requests payment for
 * the returned order id. The resulting order string goes to PayFactory's alipay flow, whose
 * success or failure closes the screen. The two payment rows act as a pair, where selecting one
 * deselects the other.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.pay.PayFactory;
import com.renvania.logic.pay.interfaces.IPayListener;
import com.renvania.logic.recognition.RecognitionFactory;
import com.renvania.logic.recognition.interfaces.ICreateOrderListener;
import com.renvania.logic.recognition.interfaces.IRequestPayListener;
import com.renvania.logic.recognition.requestmodel.CreateOrderReq;
import com.renvania.logic.recognition.requestmodel.RequestPayReq;
import com.renvania.logic.recognition.response.CreateOrderRsp;
import com.renvania.logic.recognition.response.RequestPayRsp;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra key; its value must be a Serializable List of PhotoDetailVo.
     */
    public static final String PHOTOLIST = "photoList";

    @Bind(R.id.allBack)
    ImageView allBack;
    @Bind(R.id.balancePhotoNum)
    TextView balancePhotoNum;
    @Bind(R.id.balanceMoney)
    TextView balanceMoney;
    @Bind(R.id.balanceWechatType)
    RelativeLayout balanceWechatType;
    @Bind(R.id.balanceAliType)
    RelativeLayout balanceAliType;
    @Bind(R.id.balanceOk)
    Button balanceOk;

    private List<PhotoDetailVo> balanceList;
    /**
     * Photo ids in list order, sent as the order's pids.
     */
    private List<String> pidsList = new ArrayList<>();
    /**
     * Sum of the non-null prices, sent as the order price; it starts at zero and grows only in
     * onCreateTaskAddView.
     */
    private float balanceTotalMoney = 0f;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balance_layout);
        ButterKnife.bind(this);

        // The cast is unchecked, and a null or empty list closes the screen with a toast.
        balanceList = (List<PhotoDetailVo>) getIntent().getSerializableExtra(PHOTOLIST);
        if (balanceList==null||balanceList.isEmpty()){
            toastInfor("结算的信息为空!");
            finish();
            return false;
        }

        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        allBack.setOnClickListener(this);
        balanceWechatType.setOnClickListener(this);
        balanceAliType.setOnClickListener(this);
        balanceOk.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {
        // Shows the photo count, so three photos display as 共3张照片.
        balancePhotoNum.setText("共"+balanceList.size()+"张照片");
        // A photo with no price adds nothing to the total, but its id is still ordered. Prices
        // 10.5, null and 4.0 give a total of 14.5 and three ids.
        for (PhotoDetailVo item:balanceList){
            if (item.getPrice()!=null){
                balanceTotalMoney+=item.getPrice();
            }
            pidsList.add(item.getId());
        }

        // Two decimals after a yuan sign, so a total of 14.5 shows as ￥14.50.
        balanceMoney.setText("￥"+String.format("%.2f", balanceTotalMoney));

        // The WeChat row starts selected.
        balanceWechatType.setSelected(true);
        balanceAliType.setSelected(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.allBack:
                finish();
                break;
            // The selected states stay exclusive: each row selects itself and clears the other.
            case R.id.balanceWechatType:
                balanceWechatType.setSelected(true);
                balanceAliType.setSelected(false);
                break;
            case R.id.balanceAliType:
                balanceWechatType.setSelected(false);
                balanceAliType.setSelected(true);
                break;
            case R.id.balanceOk:
                // Without a network connection nothing is sent, and a toast says so.
                if (!CommonUtils.checkNet(BalanceActivity.this)) {
                    toastInfor("网络连接异常!");
                    return;
                }

                CreateOrderReq createOrderReq = new CreateOrderReq();
                createOrderReq.setPids(pidsList);
                createOrderReq.setPrice(balanceTotalMoney);
                // Order creation is the first of two requests; payment is requested only once the
                // order id is known.
                RecognitionFactory.getInstance().createOrderBuy(createOrderReq, new ICreateOrderListener() {
                    @Override
                    public void onSuccess(CreateOrderRsp createOrderRsp) {
                        toastInfor("订单创建成功！等待支付...");
                        // A null response or null data ends the flow after the success toast, with
                        // no payment request.
                        if (createOrderRsp != null && createOrderRsp.getData() != null) {
                            final String orderId = createOrderRsp.getData().getOid();
                            RequestPayReq requestPayReq = new RequestPayReq();
                            // The payment request names alipay as its method, matching the
                            // PayFactory alipay call below.
                            requestPayReq.setPaymethod("alipay");
                            RecognitionFactory.getInstance().requestPay(orderId, requestPayReq, new IRequestPayListener() {
                                @Override
                                public void onSuccess(RequestPayRsp requestPayRsp) {
                                    // Without a non-empty order string the flow stops with no
                                    // toast, and no payment screen opens.
                                    if (requestPayRsp != null && requestPayRsp.getData() != null && !TextUtils.isEmpty(requestPayRsp.getData().getOrder_string())) {
                                        PayFactory.getInstance().alipay(BalanceActivity.this,
                                                requestPayRsp.getData().getOrder_string(), new IPayListener() {
                                                    @Override
                                                    public void onPaySuccess() {
                                                        toastInfor("支付成功!");
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onPayFailed() {
                                                        // Both payment outcomes close the screen; on failure
                                                        // the toast points the user to the order list to pay
                                                        // later.
                                                        toastInfor("支付失败!请到订单列表重新支付!");
                                                        finish();
                                                    }
                                                });
                                    }
                                }

                                @Override
                                public void onFailed(int errorCode, String errorMsg) {
                                    // Here and on order failure the screen stays open, so the user
                                    // can tap confirm again, which starts a new order.
                                    toastInfor("获取支付信息失败");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        toastInfor("订单创建失败！");
                    }
                });
                break;
        }
    }
}
