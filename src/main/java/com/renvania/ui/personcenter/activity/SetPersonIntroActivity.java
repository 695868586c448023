/*
 * Lets the user edit their personal intro and send it to the server. onCreateFindView inflates the
 * layout, binds the views and prefills the text box from the intro extra. onCreateAddListener
 * wires the back and save buttons, so the views must already be bound. Saving trims and checks the
 * text and the network state, then hands an EditUserDetailReq to PersonCenterManager, whose
 * callback closes the page on success.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.requestmodel.EditUserDetailReq;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;

import java.io.Serializable;

/**
 * 设置个人简介页
 * 
 */
public class SetPersonIntroActivity extends BaseActivity {

	/**
	 * Intent extra key under which a caller passes the current intro to prefill the editor.
	 */
	public static final String INTRO = "intro";

	@Bind(R.id.backBtn) ImageButton backBtn;
	@Bind(R.id.save) TextView save;
	@Bind(R.id.nicknameEdit) EditText nicknameEdit;

	private String intro;

	@Override
	protected boolean onCreateFindView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_personal_information_set_introl);
		ButterKnife.bind(this);
		// A missing extra gives null, and either null or empty leaves the box blank.
		intro = getIntent().getStringExtra(INTRO);
		if (!TextUtils.isEmpty(intro)) {
			nicknameEdit.setText(intro);
		}
		return true;
	}

	@Override
	protected boolean onCreateAddListener() {
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming turns input of only spaces, such as "   ", into an empty string, which
				// is refused below.
				intro = nicknameEdit.getText().toString().trim();
				if (TextUtils.isEmpty(intro)) {
					toastInfor("简介不能为空！");
					return;
				}
				if (!CommonUtils.checkNet(SetPersonIntroActivity.this)) {
					toastInfor("请检查网络连接状况！");
					return;
				}
				EditUserDetailReq editUserDetailReq = new EditUserDetailReq();
				editUserDetailReq.setIntro(intro);
				PersonCenterManager.getInstance().editUserDetail(editUserDetailReq, new IBaseUIListener() {
					@Override
					public void onSuccess(Serializable serializable) {
						toastInfor("修改成功!");
						finish();
					}

					@Override
					public void onFailed(int errorCode, String errorMsg) {
						// The page stays open with the typed text so the user can retry, and
						// errorMsg is not shown.
						toastInfor("修改失败!");
					}
				});
			}
		});
		return true;
	}

	@Override
	protected void onCreateTaskAddView() {

	}

	@Override
	protected void onCreateTaskLoadData() {

	}
}
