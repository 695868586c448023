/*
 * Shows an email entry screen. It inflates the layout, binds its views, captures the current user,
 * and wires a back button, a clear icon and a text watcher on the email field. The clear icon is
 * visible only while the field holds text. Tapping the icon empties the field, and the watcher
 * then hides the icon again, so all visibility changes after start-up go through the watcher.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.vo.User;
import com.renvania.ui.common.activity.BaseActivity;

/**
 * 绑定邮箱界面
 */
public class BindEmailActivity extends BaseActivity {

    public static final String BINDED_EMAIL = "binded_email";
    @Bind(R.id.header_left_btn)
    ImageButton headerLeftBtn;
    @Bind(R.id.header_text)
    TextView headerText;
    @Bind(R.id.email_edt)
    EditText emailEdt;
    @Bind(R.id.clear_img)
    ImageView clearImg;
    @Bind(R.id.hint_text)
    TextView hintText;
    @Bind(R.id.bind_email_btn)
    Button bindEmailBtn;

    private String bindEmail;
    /**
     * Holds the user returned by UserFactory when the views are created, and is not refreshed
     * afterwards.
     */
    private User curUser;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_information_bind_email);
        // Binding has to come after setContentView, because the generated binder looks the views
        // up in the inflated layout and fails on any id it cannot find.
        ButterKnife.bind(this);
        curUser = UserFactory.getInstance().getCurrentUser();
        // The icon starts hidden because the watcher only reacts to later edits and never runs for
        // the initial state.
        clearImg.setVisibility(View.GONE);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {

        headerLeftBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        clearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with a length of 0, which hides this icon
                // through the watcher.
                emailEdt.setText("");
            }
        });

        emailEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // For example, typing "a" gives a length of 1 and shows the icon, and deleting it
                // again gives 0 and hides it.
                if(s.length()>0)
                {
                    clearImg.setVisibility(View.VISIBLE);
                }
                else
                {
                    clearImg.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return false;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }
}
