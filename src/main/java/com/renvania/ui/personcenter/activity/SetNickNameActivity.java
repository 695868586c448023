/*
 * Lets the user edit the nickname. The current value arrives in the intent under NICK_NAME and
 * prefills the edit box, and the save button sends the trimmed text through
 * PersonCenterManager.editUserDetail. The listeners attached in onCreateAddListener use the fields
 * bound in onCreateFindView, so binding must come first. The screen closes on success and stays
 * open with a toast on failure.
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
 * 编辑昵称界面
 */

public class SetNickNameActivity extends BaseActivity {
    @Bind(R.id.header_left_btn)
    ImageButton headerLeftBtn;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.nicknameEdit)
    EditText nicknameEdit;

    /**
     * Intent extra key under which the caller passes the current nickname.
     */
    public static final String NICK_NAME = "nickname";
    private String nickname;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_information_set_nicname);
        ButterKnife.bind(this);

        nickname = getIntent().getStringExtra(NICK_NAME);
        // A missing or empty extra leaves the edit box as the layout defines it.
        if(!TextUtils.isEmpty(nickname)){
            nicknameEdit.setText(nickname);
        }

        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        headerLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a text of only spaces count as empty. For example, "  Tom " is
                // sent as "Tom".
                nickname = nicknameEdit.getText().toString().trim();
                if(TextUtils.isEmpty(nickname)){
                    toastInfor("昵称不能为空！");
                }else{
                    if (!CommonUtils.checkNet(SetNickNameActivity.this)) {
                        toastInfor("请检查网络连接状况！");
                    } else {
                        // Only the nickname is set on the request.
                        EditUserDetailReq req = new EditUserDetailReq();
                        req.setNickname(nickname);
                        PersonCenterManager.getInstance().editUserDetail(req, new IBaseUIListener() {
                            @Override
                            public void onSuccess(Serializable result) {
                                toastInfor("修改成功!");
                                // No result is set before finishing, so the caller gets nothing
                                // back from this screen.
                                finish();
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                // The code and message are ignored in favour of a generic toast.
                                // The typed text stays in the box, so the user can press save
                                // again.
                                toastInfor("修改失败!");
                            }
                        });
                    }
                }
            }
        });

        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }
}
