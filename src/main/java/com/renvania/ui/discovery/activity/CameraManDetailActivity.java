/*
 * Shows one user's profile, looked up by the uid string extra, and lets the viewer follow or
 * unfollow that user or open a chat with them. Views are bound, click listeners attached, then the
 * detail request sent. Its success callback hands the response to the handler, which fills the
 * views, appends one image per portfolio and certificate entry, and stores the user. Clicks read
 * that stored user and the follow button's tag, which holds t or f and is rewritten after each
 * successful follow change, so the tag decides what the next tap does.
 */
package com.renvania.ui.discovery.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.easeui.ui.ChatActivity;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetUserDetailListener;
import com.renvania.logic.personcenter.response.UserDetailRsp;
import com.renvania.logic.personcenter.vo.GenderType;
import com.renvania.logic.user.vo.User;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.window.CommonDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 摄影师详情
 */
public class CameraManDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which callers pass the id of the user to show.
     */
    public static final String UID = "uid";
    /**
     * Message code the handler acts on; any other what value is ignored.
     */
    public static final int LOAD_DETAIL = 100;
    @Bind(R.id.cameraDetailBack)
    ImageView cameraDetailBack;
    @Bind(R.id.cameraHead)
    ImageView cameraHead;
    @Bind(R.id.cameraName)
    TextView cameraName;
    @Bind(R.id.cameraGender)
    ImageView cameraGender;
    @Bind(R.id.cameraFocusNum)
    TextView cameraFocusNum;
    @Bind(R.id.cameraDesc)
    TextView cameraDesc;
    @Bind(R.id.cameraFocus)
    Button cameraFocus;
    @Bind(R.id.camearDetailTip)
    TextView camearDetailTip;
    @Bind(R.id.camearDetailPortfolios)
    LinearLayout camearDetailPortfolios;
    @Bind(R.id.camearCertificates)
    LinearLayout camearCertificates;
    @Bind(R.id.camearDetailContact)
    ImageView camearDetailContact;

    /**
     * Read once from the intent and used only for the detail request.
     */
    private String uid ;

    /**
     * Null until a detail response with data arrives; the follow and contact clicks do nothing
     * while it is null.
     */
    private User user ;

    /**
     * At most one confirmation dialog is kept; a showing one is dismissed before another is built.
     */
    private CommonDialog commonDialog;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cameraman_detail_layout);
        ButterKnife.bind(this);
        uid = getIntent().getStringExtra(UID);
        // An absent or empty extra shows a toast and finishes the activity, as there is no user to
        // load.
        if (TextUtils.isEmpty(uid)){
            toastInfor("传入ID为空！");
            finish();
        }
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        cameraDetailBack.setOnClickListener(this);
        cameraFocus.setOnClickListener(this);
        camearDetailContact.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {
        // Success only posts the response to handler rather than touching views here, so view
        // updates run on the handler's thread whichever thread the callback arrives on; failure
        // shows a toast and changes no view.
        PersonCenterManager.getInstance().getUserDetail(uid, new IGetUserDetailListener() {
            @Override
            public void onSuccess(UserDetailRsp rsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_DETAIL,rsp));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                toastInfor("获取摄影师信息失败!");
            }
        });
    }

    @Override
    protected void onCreateTaskAddView() {

    }

    /**
     * Built with the no-argument constructor, the Handler uses the looper of the thread that
     * constructs the activity, and handleMessage runs on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case LOAD_DETAIL:
                    UserDetailRsp rsp = (UserDetailRsp) msg.obj ;
                    // A null response, or one without data, leaves every view as laid out, and
                    // user stays null.
                    if (rsp == null || rsp.getData() == null){
                        return;
                    }
                    user = rsp.getData();
                    // The icon path is appended to the prefix from QTHttpUtil.getConfigurator();
                    // portfolio and certificate image paths below are built the same way.
                    GlideUtils.loadHeadImage(CameraManDetailActivity.this
                            , QTHttpUtil.getConfigurator()+user.getIcon()
                            ,cameraHead);
                    // An empty nickname keeps whatever text the layout gives cameraName.
                    if (!TextUtils.isEmpty(user.getNickname())){
                        cameraName.setText(user.getNickname());
                    }
                    // Only an exact match with the male value shows the male icon; any other
                    // gender value shows the female icon.
                    if (GenderType.male.getValue().equals(user.getGender())){
                        cameraGender.setBackgroundResource(R.drawable.male);
                    }else{
                        cameraGender.setBackgroundResource(R.drawable.female);
                    }
                    cameraDesc.setText(user.getIntro());
                    // For example, a follows count of 12 gives the text 12人已关注.
                    cameraFocusNum.setText(user.getFollows() + "人已关注");
                    // Only the exact string t counts as followed; the tag set in each branch is
                    // what onClick reads to choose between follow and unfollow.
                    if ("t".equals(user.getFollowed_byme())){
                        cameraFocus.setBackgroundResource(R.drawable.grey_board_transpranet_bg);
                        cameraFocus.setTextColor(getResources().getColor(R.color.text_shallow_color));
                        cameraFocus.setText("已关注");
                        cameraFocus.setTag("t");
                    }else{
                        cameraFocus.setBackgroundResource(R.drawable.blue_board_transpranet_bg);
                        cameraFocus.setTextColor(getResources().getColor(R.color.blue_text));
                        cameraFocus.setText("关注");
                        cameraFocus.setTag("f");
                    }
                    List<PhotoDetailVo> portfoliosList = user.getPortfolios() ;
                    // Each entry becomes a full-width ImageView stretched with FIT_XY and
                    // appended, in list order, to the portfolio column.
                    if (portfoliosList != null && !portfoliosList.isEmpty()){
                        ImageView imageView = null ;
                        for (int i = 0 ; i < portfoliosList.size() ; i++){
                            PhotoDetailVo detailVo = portfoliosList.get(i);
                            imageView = new ImageView(CameraManDetailActivity.this);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            GlideUtils.loadImageView(QTHttpUtil.getConfigurator()+detailVo.getScaled_path(),imageView);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Only the first image has no top margin. Three images get gaps of
                            // none, then height_10dp, then height_10dp, which spaces images apart
                            // without a gap above the first.
                            if (i != 0){
                                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.height_10dp);
                            }
                            camearDetailPortfolios.addView(imageView,layoutParams);

                        }
                    }
                    List<PhotoDetailVo> certificatesList = user.getCertificates() ;
                    // Certificates are laid out exactly like portfolio images, into
                    // camearCertificates.
                    if (certificatesList != null && !certificatesList.isEmpty()){
                        ImageView imageView = null ;
                        for (int i = 0 ; i < certificatesList.size() ; i++){
                            PhotoDetailVo detailVo = certificatesList.get(i);
                            imageView = new ImageView(CameraManDetailActivity.this);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            GlideUtils.loadImageView(QTHttpUtil.getConfigurator()+detailVo.getScaled_path(),imageView);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            if (i != 0){
                                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.height_10dp);
                            }
                            camearCertificates.addView(imageView,layoutParams);

                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cameraDetailBack:
            finish();
            break;
            case R.id.cameraFocus:
                if (user != null){
                    // Dismissing and dropping a still-showing dialog keeps only one open when the
                    // button is tapped again.
                    if (commonDialog != null && commonDialog.isShowing() ){
                        commonDialog.dismiss();
                        commonDialog = null ;
                    }
                    // A non-null user means the handler has already set the tag, so getTag is not
                    // null here. A t tag means the user is currently followed, so unfollowing asks
                    // for confirmation first, while following is sent at once.
                    if ("t".equals(cameraFocus.getTag().toString())){
                        commonDialog = new CommonDialog(this);
                        commonDialog = commonDialog.createCommonDialog("确定不再关注Ta?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The unfollow request is sent only from the confirm button; the
                                // cancel listener below does nothing of its own.
                                PersonCenterManager.getInstance().followCamera(user.getId(), "unfollow",new IBaseUIListener() {
                                    @Override
                                    public void onSuccess(Serializable rsp) {
                                        // On success the button goes back to the blue unfollowed
                                        // look with tag f, applied through runOnUiThread because
                                        // views must be changed on the UI thread.
                                        getLastActivity().toastInfor("取消关注成功!");
                                        getLastActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                cameraFocus.setBackgroundResource(R.drawable.blue_board_transpranet_bg);
                                                cameraFocus.setTextColor(getResources().getColor(R.color.blue_text));
                                                cameraFocus.setText("关注");
                                                cameraFocus.setTag("f");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailed(int errCode, String errMsg) {
                                        // Failure only shows a toast, leaving the button and tag
                                        // unchanged so the next tap tries the unfollow again.
                                        getLastActivity().toastInfor("取消关注失败!");
                                    }
                                });
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        commonDialog.show();
                    }else{
                        // Following needs no confirmation; on success the button turns grey with
                        // tag t, so the next tap offers unfollow.
                        PersonCenterManager.getInstance().followCamera(user.getId(), "follow", new IBaseUIListener() {
                            @Override
                            public void onSuccess(Serializable rsp) {
                                getLastActivity().toastInfor("关注成功!");
                                getLastActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cameraFocus.setBackgroundResource(R.drawable.grey_board_transpranet_bg);
                                        cameraFocus.setTextColor(getResources().getColor(R.color.text_shallow_color));
                                        cameraFocus.setText("已关注");
                                        cameraFocus.setTag("t");
                                    }
                                });
                            }

                            @Override
                            public void onFailed(int errCode, String errMsg) {
                                // The button and tag stay as they were, so another tap sends the
                                // follow again.
                                getLastActivity().toastInfor("关注失败!");
                            }
                        });
                    }
                }
                break;
            case R.id.camearDetailContact:
                if (user != null){
                    // The chat screen receives the user's username, not the uid used to load this
                    // page, under the userId extra.
                    startActivity(new Intent(this,ChatActivity.class).putExtra("userId", user.getUsername()));
                }
                break;
        }
    }

}
