/*
 * Shows the detail screen for one message. onCreateFindView inflates the layout, binds the views,
 * and reads the message id and list position from the launching intent. onCreateAddListener makes
 * the back button close the screen, and onDestroy releases the bound views.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.vo.User;
import com.renvania.ui.common.activity.BaseActivity;

public class MessageDetailActivity extends BaseActivity {
    /**
     * Keys for intent extras: callers put the message id and its list position under these names.
     */
    public static final String MESSAGE_ID = "message_id";
    public static final String POS = "position";
    private static final int LOAD_DATA_SUCCESS = 0X101;
    private static final int LOAD_DATA_FAILED = 0X102;
    private static final int NET_WORK_ERROR = 0X103;
    public static final int DELETE_MSG_SUCCESS = 0X301;
    public static final int DELETE_MSG_FAILED = 0X302;
    @Bind(R.id.message_detail_title_btn)
    ImageButton messageDetailTitleBtn;
    @Bind(R.id.header_text)
    TextView headerText;
    @Bind(R.id.message_delete_img)
    ImageView messageDeleteImg;
    @Bind(R.id.message_title_txt)
    TextView messageTitleTxt;
    @Bind(R.id.message_date_txt)
    TextView messageDateTxt;
    @Bind(R.id.message_from_txt)
    TextView messageFromTxt;
    @Bind(R.id.content_webview)
    WebView contentWebview;

    /**
     * Read once, when the activity object is constructed, so a later change of current user is not
     * seen here.
     */
    private User curUser = UserFactory.getInstance().getCurrentUser();
    private int messageId, pos;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_detail);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        // Missing extras default to 0, so an absent id and an absent position both read as 0.
        messageId = getIntent().getIntExtra(MESSAGE_ID, 0);
        pos = getIntent().getIntExtra(POS, 0);

        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        messageDetailTitleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class's own teardown and drops the bound view references.
        ButterKnife.unbind(this);
    }
}
