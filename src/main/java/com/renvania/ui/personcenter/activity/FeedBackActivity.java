/*
 * Collects a feedback text and submits it with PersonCenterManager.feedback, showing a running
 * character count as the user types. Views are bound on creation and unbound in onDestroy. The
 * text watcher updates the count label, and the submit button validates the text before sending.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.renvania.logic.personcenter.requestmodel.FeedBackReq;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;

import java.io.Serializable;

/**
 * 说明：反馈与建议
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.feedbackEdit)
    EditText feedbackEdit;
    @Bind(R.id.feedbackLength)
    TextView feedbackLength;
    @Bind(R.id.okBtn)
    Button okBtn;
    private static final int MAX_INPUT_LENGTH = 30;

    /**
     * Holds the latest text seen by the watcher; submission reads the EditText directly instead.
     */
    private String feedbackContent;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_suggestion_feedback);
        ButterKnife.bind(this);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {

        backBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        feedbackEdit.addTextChangedListener(textWatcher);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }

    /**
     * unbind runs after super.onDestroy and nulls the four bound views. The feedback callbacks use
     * only toasts and finish, not these views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.okBtn:
                submitSuggestion();
                break;
        }
    }

    /**
     * Empty text is rejected before the network check, and a request is built only when both
     * checks pass. Success toasts and closes the screen; failure toasts with errorMsg appended.
     */
    private void submitSuggestion() {
        String feekBackString = feedbackEdit.getText().toString();
        if (TextUtils.isEmpty(feekBackString)) {
            toastInfor("反馈内容不能为空！");
        } else if (!CommonUtils.checkNet(this)) {
            toastInfor("网络连接异常！");
        } else {
            FeedBackReq feedBackReq = new FeedBackReq();
            feedBackReq.setSuggestion(feekBackString);
            PersonCenterManager.getInstance().feedback(feedBackReq, new IBaseUIListener() {
                @Override
                public void onSuccess(Serializable serializable) {
                    toastInfor("反馈成功！");
                    finish();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    toastInfor("反馈失败!" + errorMsg);
                }
            });
        }
    }

    /**
     * Created as a field initializer, so it already exists when onCreateAddListener registers it
     * on feedbackEdit.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Re-reads the whole field on every change, so text of 12 characters shows "12/30".
            feedbackContent = feedbackEdit.getText().toString();
            feedbackLength.setText(feedbackContent.length() + "/30");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
