/*
 * Changes the account password. The screen binds its views and sends back and confirm clicks to
 * onClick. On confirm it checks the three entries, then passes the old and new password to
 * PersonCenterManager. A successful change shows a toast and closes the screen; a failure only
 * shows a toast.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;

import java.io.Serializable;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.oldPwdEdit)
    EditText oldPwdEdit;
    @Bind(R.id.newPwdEdit)
    EditText newPwdEdit;
    @Bind(R.id.newPwdAgainEdit)
    EditText newPwdAgainEdit;
    @Bind(R.id.okBtn)
    Button okBtn;
    /**
     * Hold the trimmed entries from the latest confirm click; each click overwrites them.
     */
    private String oldPassword;
    private String password;
    private String againPassword;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_information_set_pwd);
        ButterKnife.bind(this);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        // Both buttons share this activity as their listener, so onClick tells them apart by view
        // id.
        backBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.okBtn:
                /**
                 * 非空判断  原密码 新密码 二次输入密码
                 */
                oldPassword = oldPwdEdit.getText().toString().trim();
                // The values are trimmed, so an entry of only spaces counts as empty and
                // surrounding spaces are never sent.
                password = newPwdEdit.getText().toString().trim();
                againPassword = newPwdAgainEdit.getText().toString().trim();
                // The checks run in order (old, new, confirm, match), and the first one that fails
                // shows its message and stops. For example, old "a", new "b" and confirm "c"
                // report only the mismatch.
                if (TextUtils.isEmpty(oldPassword)) {
                    toastInfor("原密码不能为空！");
                    break;
                } else if (TextUtils.isEmpty(password)) {
                    toastInfor("新密码不能为空！");
                    break;
                } else if (TextUtils.isEmpty(againPassword)) {
                    toastInfor("确认密码不能为空！");
                    break;
                } else if (!password.equals(againPassword)) {
                    toastInfor("两次输入的新密码不一致！");
                    break;
                }
                // The network check runs only after all entries pass, so input errors are reported
                // even when offline.
                if (!CommonUtils.checkNet(this)) {
                    toastInfor("网络连接异常!");
                    break;
                }
                // Only the old and new passwords are sent; the second entry serves only for the
                // local match.
                PersonCenterManager.getInstance().modifyUserPwd(oldPassword, password, new IBaseUIListener() {
                    @Override
                    public void onSuccess(Serializable msg) {
                        toastInfor("修改成功！");
                        // Closing only on success leaves the entries in place after a failure, so
                        // the user can try again.
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // errorCode and msg are not shown; every failure gets the same text.
                        toastInfor("修改失败！");
                    }
                });
                break;
        }
    }
}
