/*
 * Shows one album's details. onCreateFindView reads the album id from the Intent, and
 * onCreateTaskLoadData asks HomePageFactory for the details. The result is posted to a Handler,
 * which stores it in albumsDetailRsp and fills in the author header, follow button, title, cover,
 * place, time and photo list. Clicks on the follow button and the contact image read that stored
 * response, so they do nothing until it has arrived. The follow button keeps its state in its tag,
 * "t" for followed and "f" otherwise. That tag decides whether a click follows at once or first
 * asks the user to confirm unfollowing.
 */
package com.renvania.ui.homepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.easeui.ui.ChatActivity;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.HomePageFactory;
import com.renvania.logic.homepage.interfaces.IGetAlbumsDetailListener;
import com.renvania.logic.homepage.response.AlbumsDetailRsp;
import com.renvania.logic.homepage.vo.CameristVo;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.window.CommonDialog;

import java.io.Serializable;
import java.util.List;

public class AlbumDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the album id; the caller must put an int, because it is read with
     * getIntExtra.
     */
    public static final String ALBUM_ID = "albumId";

    /**
     * Handler message code whose obj is the AlbumsDetailRsp to show.
     */
    public static final int REFRESH_ALL = 100;

    @Bind(R.id.albumDetailBack)
    ImageView albumDetailBack;
    @Bind(R.id.albumAuthorHead)
    ImageView albumAuthorHead;
    @Bind(R.id.albumAuthorName)
    TextView albumAuthorName;
    @Bind(R.id.albumAuthorDesc)
    TextView albumAuthorDesc;
    @Bind(R.id.albumFocus)
    Button albumFocus;
    @Bind(R.id.albumDetailName)
    TextView albumDetailName;
    @Bind(R.id.albumDetailBanner)
    ImageView albumDetailBanner;
    @Bind(R.id.albumDetailLocation)
    TextView albumDetailLocation;
    @Bind(R.id.albumDetailTime)
    TextView albumDetailTime;
    @Bind(R.id.albumPhotoList)
    LinearLayout albumPhotoList;
    @Bind(R.id.albumDetailContact)
    ImageView albumDetailContact;

    /**
     * Holds -1 when the extra is absent; it is unboxed for the -1 check and passed to the detail
     * request.
     */
    private Integer albumId;

    /**
     * Null until the Handler stores the loaded response; both click handlers check it before use.
     */
    private AlbumsDetailRsp albumsDetailRsp;

    @Override
    protected boolean onCreateFindView(Bundle bundle) {
        setContentView(R.layout.activity_album_detail_layout);
        ButterKnife.bind(this);
        // -1 is the default, so an absent extra reads as -1, and an id of -1 would be rejected the
        // same way.
        albumId = getIntent().getIntExtra(ALBUM_ID, -1);
        if (albumId == -1) {
            toastInfor("影集ID为空！");
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        albumDetailBack.setOnClickListener(this);
        albumDetailContact.setOnClickListener(this);
        albumFocus.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {
        // The result arrives through the listener. Success hands the response to the Handler
        // instead of touching views here, and failure shows a toast and closes the screen.
        HomePageFactory.getInstance().getAlbumsDetail(albumId, new IGetAlbumsDetailListener() {
            @Override
            public void onSuccess(AlbumsDetailRsp albumsDetailRsp) {
                handler.sendMessage(handler.obtainMessage(REFRESH_ALL, albumsDetailRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                toastInfor("获取影集详情失败!");
                finish();
            }
        });
    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.albumDetailBack:
                finish();
                break;
            case R.id.albumFocus:
                // Without a loaded response and author there is no id to follow, so the click is
                // ignored. Passing this check also means the Handler has already set the button's
                // tag, which getTag() relies on.
                if (albumsDetailRsp != null && albumsDetailRsp.getData() != null && albumsDetailRsp.getData().getCamerist() != null) {
                    // Closes any dialog still showing and drops it before a new one may be
                    // created, so commonDialog holds at most one.
                    if (commonDialog != null && commonDialog.isShowing()) {
                        commonDialog.dismiss();
                        commonDialog = null;
                    }
                    // Tag "t" means currently followed, so the click asks for confirmation before
                    // unfollowing; any other tag follows directly.
                    if ("t".equals(albumFocus.getTag().toString())) {
                        commonDialog = new CommonDialog(AlbumDetailActivity.this)
                                .createCommonDialog("确定不再关注Ta?", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming sends "unfollow" for the author's id; the
                                        // cancel button's listener is empty, so cancelling leaves
                                        // the state unchanged.
                                        PersonCenterManager.getInstance().followCamera(albumsDetailRsp.getData().getCamerist().getId(), "unfollow", new IBaseUIListener() {
                                            @Override
                                            public void onSuccess(Serializable serializable) {
                                                // The toast and the posted update go through
                                                // BaseActivity.getLastActivity(), while the Runnable
                                                // changes this activity's button.
                                                BaseActivity.getLastActivity().toastInfor("取消关注成功!");
                                                BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        albumFocus.setBackgroundResource(R.drawable.blue_board_transpranet_bg);
                                                        albumFocus.setTextColor(getResources().getColor(R.color.blue_text));
                                                        albumFocus.setText("关注");
                                                        // Back to the unfollowed look. The "f" tag makes the
                                                        // next click follow without a dialog; for example,
                                                        // tag "t", confirm, success leaves tag "f".
                                                        albumFocus.setTag("f");
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onFailed(int errorCode, String errorMsg) {
                                                BaseActivity.getLastActivity().toastInfor("取消关注失败!");
                                            }
                                        });
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        commonDialog.show();
                    } else {
                        PersonCenterManager.getInstance().followCamera(albumsDetailRsp.getData().getCamerist().getId(), "follow", new IBaseUIListener() {
                            @Override
                            public void onSuccess(Serializable serializable) {
                                BaseActivity.getLastActivity().toastInfor("关注成功!");
                                BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Switches to the followed look with tag "t", matching
                                        // what the Handler sets when followed_byme is "t", so the
                                        // next click asks before unfollowing.
                                        albumFocus.setBackgroundResource(R.drawable.grey_board_transpranet_bg);
                                        albumFocus.setTextColor(getResources().getColor(R.color.text_shallow_color));
                                        albumFocus.setText("已关注");
                                        albumFocus.setTag("t");
                                    }
                                });
                            }

                            // Failure only shows a toast; the button keeps its previous look and
                            // tag.
                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                BaseActivity.getLastActivity().toastInfor("关注失败!");
                            }
                        });
                    }


                }

                break;
            case R.id.albumDetailContact:
                if (albumsDetailRsp != null && albumsDetailRsp.getData() != null && albumsDetailRsp.getData().getCamerist() != null) {
                    // Opens chat with the author's username as the "userId" extra, not the numeric
                    // id used for following.
                    startActivity(new Intent(AlbumDetailActivity.this, ChatActivity.class).putExtra("userId", albumsDetailRsp.getData().getCamerist().getUsername()));
                }
                break;
        }
    }

    /**
     * The unfollow confirmation dialog currently in use, or null.
     */
    private CommonDialog commonDialog;

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and may update
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_ALL:
                    // Stored even when null, so the click handlers always see the latest posted
                    // response.
                    albumsDetailRsp = (AlbumsDetailRsp) msg.obj;
                    if (albumsDetailRsp != null && albumsDetailRsp.getData() != null) {
                        CameristVo cameristVo = albumsDetailRsp.getData().getCamerist();
                        if (cameristVo != null) {
                            // Each image URL is the value of QTHttpUtil.getConfigurator() with the
                            // server's relative path appended by string concatenation.
                            GlideUtils.loadHeadImage(AlbumDetailActivity.this, QTHttpUtil.getConfigurator() + cameristVo.getIcon(), albumAuthorHead);
                            albumAuthorName.setText(cameristVo.getNickname());

                            // Only the exact string "t" counts as followed; null or any other
                            // value shows the follow button with tag "f".
                            if ("t".equals(cameristVo.getFollowed_byme())) {
                                albumFocus.setBackgroundResource(R.drawable.grey_board_transpranet_bg);
                                albumFocus.setTextColor(getResources().getColor(R.color.text_shallow_color));
                                albumFocus.setText("已关注");
                                albumFocus.setTag("t");
                            } else {
                                albumFocus.setBackgroundResource(R.drawable.blue_board_transpranet_bg);
                                albumFocus.setTextColor(getResources().getColor(R.color.blue_text));
                                albumFocus.setText("关注");
                                albumFocus.setTag("f");
                            }
                        }

                        albumDetailName.setText(albumsDetailRsp.getData().getTitle());
                        GlideUtils.loadRoundImageView(QTHttpUtil.getConfigurator() + albumsDetailRsp.getData().getCoverimg(), albumDetailBanner);
                        albumDetailLocation.setText(albumsDetailRsp.getData().getScenic_spot());
                        albumDetailTime.setText(albumsDetailRsp.getData().getShot_time());

                        // The photos are added after whatever albumPhotoList already holds;
                        // nothing is removed first.
                        List<PhotoDetailVo> photoDetailVos = albumsDetailRsp.getData().getPhotos();

                        if (photoDetailVos != null && !photoDetailVos.isEmpty()) {
                            for (int i = 0; i < photoDetailVos.size(); i++) {
                                PhotoDetailVo photoDetailVo = photoDetailVos.get(i);
                                // One ImageView per photo, in list order, stretched with FIT_XY at
                                // full width and wrap-content height.
                                ImageView circleImageView = new ImageView(AlbumDetailActivity.this);
                                circleImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + photoDetailVo.getScaled_path(), circleImageView);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // Spacing goes only between photos: with three photos, the first
                                // has no top margin and the second and third each get height_10dp.
                                if (i != 0) {
                                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.height_10dp);
                                }
                                albumPhotoList.addView(circleImageView, layoutParams);
                            }
                        }
                    }
                    break;
            }
        }
    };
}
