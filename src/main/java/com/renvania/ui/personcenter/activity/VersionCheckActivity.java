/*
 * Checks whether a newer app version exists and links to the app's store page. Building the view
 * binds the widgets and, through initLayout, shows either a no-network panel or a checking state
 * with a spinner and a hidden update button. onCreateTaskLoadData then asks PersonCenterManager
 * for about-us data, and both callbacks funnel into showResult. showResult switches to the UI
 * thread, stops the spinner and sets one of three messages. It reveals the update button only when
 * the server's version differs from the installed one. onDestroy unbinds the views.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.renvania.logic.common.exception.ExceptionHandler;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetAboutUsListener;
import com.renvania.logic.personcenter.response.AboutUsRsp;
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

    private void initLayout() {
        // The network check runs once, here; the version request in onCreateTaskLoadData is made
        // whether or not it passed.
        if (!CommonUtils.checkNet(this)) {
            layoutInfo.setVisibility(View.VISIBLE);
            versionUpdateContentRel.setVisibility(View.GONE);
            infoTxt.setText("网络连接失败！");
        } else {
            layoutInfo.setVisibility(View.GONE);
            versionUpdateContentRel.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            hintText.setText("正在检查更新");
            // INVISIBLE rather than GONE keeps the button's space, so revealing it later does not
            // shift the layout.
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
                // The app's page in the phone's app store.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });
        return false;
    }

    @Override
    protected void onCreateTaskLoadData() {
        getDatas();
    }

    /**
     * The newest version is the one the server announces in about-us; it is compared with the
     * installed versionName.
     */
    private void getDatas() {
        PersonCenterManager.getInstance().aboutUs(new IGetAboutUsListener() {
            @Override
            public void onSuccess(final AboutUsRsp aboutUsRsp) {
                // A null at any step (response, data or version) is passed on as null, which
                // showResult treats as a failed check.
                showResult(aboutUsRsp != null && aboutUsRsp.getData() != null ? aboutUsRsp.getData().getVersion() : null);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                showResult(null);
            }
        });
    }

    /**
     * Ends the check: no version means it failed.
     */
    private void showResult(final String version) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback can arrive after the user has left the page; skipping a finishing
                // activity avoids touching views that onDestroy is about to unbind.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (version == null) {
                    hintText.setText("检查更新失败");
                } else if (version.equals(ExceptionHandler.getVersionName(VersionCheckActivity.this))) {
                    hintText.setText("当前已是最新版本");
                } else {
                    hintText.setText("发现新版本：" + version);
                    updateBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; from here on the bound view fields are null.
        ButterKnife.unbind(this);
    }
}
