package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;

public class VersionCheckActivity extends BaseActivity {
    @Bind(R.id.layout_info)
    RelativeLayout layoutInfo;
    @Bind(R.id.version_update_content_rel)
    RelativeLayout versionUpdateContentRel;
    @Bind(R.id.info_txt)
    TextView infoTxt;
    @Bind(R.id.top_setting_title_btn)
    ImageButton topSettingTitleBtn;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.hint_text)
    TextView hintText;
    @Bind(R.id.update_btn)
    Button updateBtn;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_version_update);
        ButterKnife.bind(this);
        initLayout();
        return true;
    }

    /**
     * Picks between the offline message and the checking state once, when the view is created. It
     * does not react to later network changes.
     */
    private void initLayout() {
        if (!CommonUtils.checkNet(this)) {
            layoutInfo.setVisibility(View.VISIBLE);
            versionUpdateContentRel.setVisibility(View.GONE);
            infoTxt.setText("网络连接失败！");
        } else {
            layoutInfo.setVisibility(View.GONE);
            versionUpdateContentRel.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            hintText.setText("正在检查更新");
            // INVISIBLE keeps the button's space in the layout, so nothing shifts when it is
            // shown.
            updateBtn.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected boolean onCreateAddListener() {

        topSettingTitleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return false;
    }

    @Override
    protected void onCreateTaskLoadData() {
        getDatas();
    }

    private void getDatas() {


    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound fields, so nothing may touch them after this point.
        ButterKnife.unbind(this);
    }
}
