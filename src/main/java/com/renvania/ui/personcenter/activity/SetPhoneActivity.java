/*
 * Sets or changes the user's mobile number after SMS verification. The phone extra only picks the
 * title. The OK button validates the typed number and code and sends both in an EditUserDetailReq,
 * while the fetch-code link asks PersonCenterManager to text a code to the typed number. All three
 * clickable views share one onClick that branches on view id, and OK closes the page only on
 * success.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetVCodeListener;
import com.renvania.logic.personcenter.requestmodel.EditUserDetailReq;
import com.renvania.logic.personcenter.requestmodel.SmsVcodeReq;
import com.renvania.logic.personcenter.response.SmsVcodeRsp;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;

import java.io.Serializable;

/**
 * 设置&更改手机号
 */
public class SetPhoneActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Intent extra key for the current number.
	 */
	public static final String PHONE = "phone";
	@Bind(R.id.backBtn) ImageButton backBtn;
	@Bind(R.id.title) TextView title;
	@Bind(R.id.phoneEdit) EditText phoneEdit;
	@Bind(R.id.fetchCode) TextView fetchCode;
	@Bind(R.id.codeEdit) EditText codeEdit;
	@Bind(R.id.okBtn) Button okBtn;
	/**
	 * Starts as the number from the intent and is overwritten with the trimmed input when OK is
	 * pressed.
	 */
	private String phone;

	@Override
	protected void onCreateTaskLoadData() {

	}

	@Override
	protected boolean onCreateFindView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_person_information_set_phone);
		ButterKnife.bind(this);
		phone = getIntent().getStringExtra(PHONE);
		// Null or empty means no number is on file, so the page is titled as setting one; any
		// other value titles it as changing one.
		if (TextUtils.isEmpty(phone)) {
			title.setText("设置手机号");
		} else {
			title.setText("修改手机号");
		}
		return true;
	}

	@Override
	protected boolean onCreateAddListener() {
		backBtn.setOnClickListener(this);
		okBtn.setOnClickListener(this);
		fetchCode.setOnClickListener(this);
		return true;
	}

	@Override
	protected void onCreateTaskAddView() {

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backBtn:
				finish();
				break;
			case R.id.okBtn:
				// Checks run in this order: phone present, code present, phone format, network;
				// the first failure shows its toast and returns before any request is built.
				phone = phoneEdit.getText().toString().trim();
				if (TextUtils.isEmpty(phone)) {
					toastInfor("请输入手机号！");
					return;
				}
				String code = codeEdit.getText().toString().trim();
				if (TextUtils.isEmpty(code)) {
					toastInfor("请输入验证码！");
					return;
				}
				if (!CommonUtils.isMobilePhone(phone)) {
					toastInfor("输入的手机号码格式错误！");
					return;
				}
				if (!CommonUtils.checkNet(SetPhoneActivity.this)) {
					toastInfor("请检查网络连接状况！");
					return;
				}
				EditUserDetailReq editUserDetailReq = new EditUserDetailReq();
				editUserDetailReq.setMobile(phone);
				editUserDetailReq.setVcode(code);
				PersonCenterManager.getInstance().editUserDetail(editUserDetailReq, new IBaseUIListener() {
					@Override
					public void onSuccess(Serializable serializable) {
						toastInfor("修改成功!");
						finish();
					}

					@Override
					public void onFailed(int errorCode, String errorMsg) {
						toastInfor("修改失败!" + errorMsg);
					}
				});
				break;
			case R.id.fetchCode:
				// Held in a final local so the callback's toast names the number the code was sent
				// to, even if the field is edited meanwhile; unlike OK, this checks only for
				// emptiness, not the number's format.
				final String mobile = phoneEdit.getText().toString().trim();
				if (TextUtils.isEmpty(mobile)) {
					toastInfor("请输入手机号！");
					return;
				}
				if (!CommonUtils.checkNet(SetPhoneActivity.this)) {
					toastInfor("请检查网络连接状况！");
					return;
				}
				SmsVcodeReq smsVcodeReq = new SmsVcodeReq();
				smsVcodeReq.setMobile(mobile);
				smsVcodeReq.setCategory("chmobile");
				PersonCenterManager.getInstance().smsVcode(smsVcodeReq, new IGetVCodeListener() {
					@Override
					public void onSuccess(SmsVcodeRsp smsVcodeRsp) {
						toastInfor("验证短信已发送到" + mobile);
					}

					@Override
					public void onFailed(int errorCode, String errorMsg) {
						toastInfor(errorMsg);
					}
				});
				break;
		}
	}
}
