/*
 * Shows and edits the signed-in user's profile: onResume asks PersonCenterManager for the user
 * detail, and the main-thread handler fills the bound rows from the reply and keeps it in curUser.
 * Tapping a row either opens a child editing screen seeded from curUser, or, for the city, opens a
 * picker that saves the choice directly and updates the row. The avatar follows a fixed chain of
 * activity results: camera or gallery, then a square crop. The cropped bitmap is then written as
 * JPEG to headImagePath and uploaded off the main thread, and the reply comes back through the
 * handler to redisplay the new icon.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.pool.ThreadUtil;
import com.zenmelin.service.pool.core.RunnableTask;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.discovery.vo.DistrictVo;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.newbase.net.upload.IHttpUploadCallable;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetUserDetailListener;
import com.renvania.logic.personcenter.requestmodel.EditUserDetailReq;
import com.renvania.logic.personcenter.response.UserDetailRsp;
import com.renvania.logic.personcenter.vo.GenderType;
import com.renvania.logic.personcenter.vo.ProcessStatusType;
import com.renvania.logic.recognition.response.UploadRsp;
import com.renvania.logic.user.vo.User;
import com.renvania.logic.user.vo.UserType;
import com.renvania.service.utils.sdcardspace.InternalStorageFileDirectory;
import com.renvania.service.utils.sdcardspace.SDCardUtils;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.discovery.toolview.LocationSelectDialog;
import com.renvania.ui.personcenter.PhotoMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PersonDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.detailBack)
    ImageView detailBack;
    @Bind(R.id.headImage)
    ImageView headImage;
    @Bind(R.id.headRight)
    ImageView headRight;

    @Bind(R.id.infoNickNameLayout)
    RelativeLayout infoNickNameLayout;
    @Bind(R.id.person_name)
    TextView personName;
    @Bind(R.id.nickname_go)
    ImageView nicknameGo;
    @Bind(R.id.personGender)
    TextView personGender;
    @Bind(R.id.gender_go)
    ImageView genderGo;
    @Bind(R.id.infoBriefDescLayout)
    RelativeLayout infoBriefDescLayout;
    @Bind(R.id.personBriefDesc)
    TextView personBriefDesc;
    @Bind(R.id.briefdesc_go)
    ImageView briefdescGo;
    @Bind(R.id.infoSelfPhotoLayout)
    RelativeLayout infoSelfPhotoLayout;
    @Bind(R.id.personSelfPhoto)
    TextView personSelfPhoto;
    @Bind(R.id.selfPhoto_go)
    ImageView selfPhotoGo;
    @Bind(R.id.infoCityLayout)
    RelativeLayout infoCityLayout;
    @Bind(R.id.personCity)
    TextView personCity;
    @Bind(R.id.city_go)
    ImageView cityGo;
    @Bind(R.id.infoPhoneLayout)
    RelativeLayout infoPhoneLayout;
    @Bind(R.id.personPhone)
    TextView personPhone;
    @Bind(R.id.phone_go)
    ImageView phoneGo;
    @Bind(R.id.infoUserPwdLayout)
    RelativeLayout infoUserPwdLayout;
    @Bind(R.id.personPwd)
    TextView personPwd;
    @Bind(R.id.pwd_go)
    ImageView pwdGo;
    @Bind(R.id.wechatName)
    TextView wechatName;
    @Bind(R.id.wechat_go)
    ImageView wechatGo;
    @Bind(R.id.camearLayout)
    LinearLayout camearLayout;
    @Bind(R.id.realName)
    TextView realName;
    @Bind(R.id.realName_go)
    ImageView realNameGo;
    @Bind(R.id.infoRealNameLayout)
    RelativeLayout infoRealNameLayout;
    @Bind(R.id.privateID)
    TextView privateID;
    @Bind(R.id.privateId_go)
    ImageView privateIdGo;
    @Bind(R.id.infoIDLayout)
    RelativeLayout infoIDLayout;
    @Bind(R.id.workNum)
    TextView workNum;
    @Bind(R.id.workImage)
    ImageView workImage;
    @Bind(R.id.work_go)
    ImageView workGo;
    @Bind(R.id.infoWorkLayout)
    RelativeLayout infoWorkLayout;
    @Bind(R.id.award_go)
    ImageView awardGo;
    @Bind(R.id.infoAwardLayout)
    RelativeLayout infoAwardLayout;

    /*图片选择弹框*/
    private static final int CAMERA_REQUEST_CODE = 1;// 拍照操作完成
    /**
     * Request codes for startActivityForResult, which onActivityResult uses to tell the gallery
     * pick (0), camera capture (1) and crop result (2) apart. They must stay distinct from each
     * other.
     */
    private static final int IMAGE_REQUEST_CODE = 0;// 打开相册选择完成
    private static final int RESULT_REQUEST_CODE = 2;// 返回的结果
    /**
     * Message what codes for the handler: LOAD_DETAIL_DATA carries a UserDetailRsp and
     * LOAD_IMAGE_DATA an UploadRsp. They only need to differ from each other within this handler.
     */
    private static final int LOAD_DETAIL_DATA = 201;
    private static final int LOAD_IMAGE_DATA = 202;
    /**
     * Computed once when the activity instance is created, so the camera output, the compressed
     * crop and the uploaded file all share this one path: the head image directory plus a
     * millisecond timestamp and .jpg. Each later avatar change in the same instance overwrites
     * this same file, while a new instance gets a new name.
     */
    private String headImagePath = InternalStorageFileDirectory.headImagedir.getValue() + System.currentTimeMillis() + ".jpg";

    private User curUser;
    /**
     * Holds the last city picker so that a repeated tap can dismiss it before a new one is shown.
     */
    private LocationSelectDialog locationSelectDialog;

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it runs on the main looper. The manager and upload callbacks post here, so that view
     * updates happen on the UI thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_DETAIL_DATA:
                    UserDetailRsp userDetailRsp = (UserDetailRsp) msg.obj;
                    // A null reply or null data leaves curUser and every row as they were, with no
                    // message.
                    if (userDetailRsp != null && userDetailRsp.getData() != null) {
                        // curUser is assigned only here. Until the first successful load it stays
                        // null, and the nickname, intro and phone rows pass no value.
                        curUser = userDetailRsp.getData();
                        //加载头像
                        GlideUtils.loadHeadImage(PersonDetailActivity.this, QTHttpUtil.getConfigurator() + curUser.getIcon(),
                                headImage);
                        personName.setText(curUser.getNickname());//昵称
                        // Any gender value other than the male code, including null or an unknown
                        // code, is shown as female.
                        if (GenderType.male.getValue().equals(curUser.getGender())) {//性别
                            personGender.setText(GenderType.male.getDesc());
                        } else {
                            personGender.setText(GenderType.female.getDesc());
                        }
                        // Intro, city, mobile and WeChat name are written only when non-empty, so
                        // an empty value keeps whatever text the row already had from the layout
                        // or a previous load.
                        if (!TextUtils.isEmpty(curUser.getIntro())) {//个人简介
                            personBriefDesc.setText(curUser.getIntro());
                        }
                        // Selfie review status: submitted keeps the current text color, approved
                        // turns blue, and rejected turns red. Any other value, including null,
                        // shows the not-submitted text.
                        if (ProcessStatusType.submit.getValue().equals(curUser.getSelfie_status())) {
                            personSelfPhoto.setText(ProcessStatusType.submit.getDesc());//审核状态
                        } else if (ProcessStatusType.approved.getValue().equals(curUser.getSelfie_status())) {
                            personSelfPhoto.setText(ProcessStatusType.approved.getDesc());//审核状态
                            personSelfPhoto.setTextColor(getResources().getColor(R.color.blue_text));
                        } else if (ProcessStatusType.rejected.getValue().equals(curUser.getSelfie_status())) {
                            personSelfPhoto.setText(ProcessStatusType.rejected.getDesc());//审核状态
                            personSelfPhoto.setTextColor(getResources().getColor(R.color.red));
                        } else {
                            personSelfPhoto.setText("未提交自拍照");
                        }
                        if (!TextUtils.isEmpty(curUser.getCity())) {//城市
                            personCity.setText(curUser.getCity());
                        }
                        if (!TextUtils.isEmpty(curUser.getMobile())) {//手机号
                            personPhone.setText(curUser.getMobile());
                        }

                        if (!TextUtils.isEmpty(curUser.getWxnickname())) {//微信号
                            wechatName.setText(curUser.getWxnickname());
                        }
                        // Tourist accounts hide the whole camearLayout block. Every other user
                        // type fills real name, private ID, works and awards instead.
                        if (UserType.tourist.getValue().equals(curUser.getUtype())) {//如果是游客只显示基础信息，认证信息都不显示
                            camearLayout.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(curUser.getRealname())) {//真实姓名
                                realName.setText(curUser.getRealname());
                            }
                            if (!TextUtils.isEmpty(curUser.getPid())) {//私人ID
                                privateID.setText(curUser.getPid());
                            }
                            List<PhotoDetailVo> worklist = curUser.getPortfolios();
                            if (worklist != null && !worklist.isEmpty()) {
                                // Shows the portfolio size with a unit suffix, so three photos
                                // give "3张". Only the first photo's scaled image is previewed.
                                workNum.setText(worklist.size() + "张");
                                PhotoDetailVo vo = worklist.get(0);
                                GlideUtils.loadRoundImageView(QTHttpUtil.getConfigurator() + vo.getScaled_path(), workImage);
                            } else {
                                workNum.setText("暂无");
                                // INVISIBLE keeps the thumbnail's space in the row, unlike the
                                // GONE used for the awards row below.
                                workImage.setVisibility(View.INVISIBLE);
                            }
                            List<PhotoDetailVo> awardList = curUser.getCertificates();
                            if (awardList != null && !awardList.isEmpty()) {
                                // The awards row is shown only when at least one certificate
                                // exists; a null list counts as empty.
                                infoAwardLayout.setVisibility(View.VISIBLE);
                            } else {
                                infoAwardLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case LOAD_IMAGE_DATA:
                    UploadRsp uploadRsp = (UploadRsp) msg.obj;
                    // Only the returned data path is used, joined to the same configurator base,
                    // to swap in the new avatar.
                    if (uploadRsp != null) {
                        GlideUtils.loadHeadImage(PersonDetailActivity.this, QTHttpUtil.getConfigurator() + uploadRsp.getData().getPath(),
                                headImage);
                    }
                    break;
            }
        }
    };

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_information_layout);
        // Binding has to follow setContentView so that the required views exist. ButterKnife.bind
        // throws if any bound id is missing from this layout.
        ButterKnife.bind(this);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        // Only the header views and six editable rows get this activity as their click listener.
        // The other bound rows, such as works and awards, get no click handling here.
        detailBack.setOnClickListener(this);
        headImage.setOnClickListener(this);
        headRight.setOnClickListener(this);

        infoNickNameLayout.setOnClickListener(this);
        infoBriefDescLayout.setOnClickListener(this);
        infoSelfPhotoLayout.setOnClickListener(this);
        infoCityLayout.setOnClickListener(this);
        infoPhoneLayout.setOnClickListener(this);
        infoUserPwdLayout.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only on creation, so the rows show the server's
        // current detail after a child editing screen closes.
        PersonCenterManager.getInstance().getSelfUserDetail(new IGetUserDetailListener() {
            @Override
            public void onSuccess(UserDetailRsp userDetailRsp) {
                // The views are not touched here; the reply is passed to the handler so the rows
                // are filled on the main thread.
                handler.sendMessage(handler.obtainMessage(LOAD_DETAIL_DATA, userDetailRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failed fetch closes the screen. This applies on any later resume too, not only
                // on the first load.
                toastInfor("获取用户详情失败!");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result code does nothing, so a cancelled pick, photo
        // or crop leaves the old avatar in place.
        if (resultCode == -1) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    // The gallery pick's content Uri goes straight to the crop step.
                    startPhotoZoom(data.getData());
                    break;

                case CAMERA_REQUEST_CODE:
                    // The camera wrote its picture to headImagePath, which showDialog set as
                    // EXTRA_OUTPUT. So the crop reads that file rather than the returned intent.
                    if (SDCardUtils.checkSDCardOK()) {
                        File tempFile = new File(headImagePath);
                        startPhotoZoom(Uri.fromFile(tempFile));
                    } else {
                        toastInfor("未找到存储卡，无法存储照片！");
                    }
                    break;

                case RESULT_REQUEST_CODE:
                    if (data != null) {
                        // The crop was asked for return-data, so the bitmap arrives in the
                        // intent's extras.
                        setImageToView(data);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headImage:
            case R.id.headRight:
                // Both the avatar and its arrow open the camera/gallery popup.
                showDialog(this);
                break;
            case R.id.bind_email_rel:
                Intent bindEmailIntent = new Intent(this, BindEmailActivity.class);
                startActivity(bindEmailIntent);
                break;
            case R.id.detailBack:
                finish();
                break;
            case R.id.infoNickNameLayout:
                Intent nickNameIntent = new Intent(this, SetNickNameActivity.class);
                nickNameIntent.putExtra("nickname", curUser == null ? null : curUser.getNickname());
                startActivity(nickNameIntent);
                break;
            case R.id.infoBriefDescLayout://个人简介
                Intent introIntent = new Intent(this, SetPersonIntroActivity.class);
                introIntent.putExtra("intro", curUser == null ? null : curUser.getIntro());
                startActivity(introIntent);
                break;
            case R.id.infoSelfPhotoLayout://自拍照
                Intent selfPhotoIntent = new Intent(this, MySelfPhotoActivity.class);
                startActivity(selfPhotoIntent);
                break;
            case R.id.infoCityLayout://所在城市
                // A picker that is still showing is dismissed before a new one is built, so
                // repeated taps do not leave two pickers open.
                if (locationSelectDialog != null && locationSelectDialog.isShowing()) {
                    locationSelectDialog.dismiss();
                    locationSelectDialog = null;
                }
                locationSelectDialog = new LocationSelectDialog(this, new LocationSelectDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(final DistrictVo districtVo) {
                        EditUserDetailReq editUserDetailReq = new EditUserDetailReq();
                        // Only the city is set on the request. The row text changes only after the
                        // server accepts the edit, and curUser's city is not updated.
                        editUserDetailReq.setCity(districtVo.getName());
                        PersonCenterManager.getInstance().editUserDetail(editUserDetailReq, new IBaseUIListener() {
                            @Override
                            public void onSuccess(Serializable serializable) {
                                toastInfor("修改成功");
                                // The success callback is not assumed to run on the UI thread, so
                                // the row update goes through runOnUiThread of
                                // BaseActivity.getLastActivity(). districtVo is final so the inner
                                // task can read the chosen name.
                                BaseActivity.getLastActivity().runOnUiThread(new RunnableTask() {
                                    @Override
                                    public void run() {
                                        personCity.setText(districtVo.getName());
                                    }
                                });
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                toastInfor("修改失败");
                            }
                        });
                    }
                });
                locationSelectDialog.show();
                break;
            case R.id.infoPhoneLayout://手机号
                Intent phoneIntent = new Intent(this, SetPhoneActivity.class);
                phoneIntent.putExtra("phone", curUser == null ? null : curUser.getMobile());
                startActivity(phoneIntent);
                break;
            case R.id.infoUserPwdLayout://设置密码
                Intent passwordIntent = new Intent(this, ModifyPasswordActivity.class);
                startActivity(passwordIntent);
                break;
        }
    }

    private void unBind(String type) {

    }

    private void showDialog(final Context context) {
        View mView = LayoutInflater.from(context).inflate(
                R.layout.activity_main_photo, null);
        PhotoMode photoMode = new PhotoMode(context, mView, new PhotoMode.OnPublicCommentClickListener() {
            @Override
            public void onClick(String comment) {
                // The popup reports the choice as a string: "1" takes a photo and "2" picks from
                // the gallery. Any other value does nothing.
                if ("1".equals(comment)) {
                    //用来存放拍照后原图的file地址
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用android的拍照功能
                    // Without usable external storage the camera is not started and no message is
                    // shown. Otherwise the camera is told to save the full picture to
                    // headImagePath, where onActivityResult expects it.
                    if (SDCardUtils.checkSDCardOK()) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(headImagePath)));
                        startActivityForResult(intent, CAMERA_REQUEST_CODE);
                    }
                } else if ("2".equals(comment)) {
                    Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(picture, IMAGE_REQUEST_CODE);
                }
            }
        });

        // Dims the activity window to 40% opacity while the popup is up. The dismiss listener
        // restores full opacity, so closing the popup by any route that triggers dismissal brings
        // the screen back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        photoMode.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        photoMode.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    public void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        // The reply arrives in onActivityResult under RESULT_REQUEST_CODE. return-data asks for
        // the cropped bitmap in the intent extras rather than a file, and setImageToView reads it
        // from there.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    private void setImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            // The bitmap is saved on the main thread before the upload task is queued, so the
            // worker reads the file only after this write has finished.
            Bitmap photo = extras.getParcelable("data");
            saveBitmapToJPG(photo);//保存图片到sd卡中
            // The network upload runs on a ThreadUtil worker rather than on the UI thread.
            ThreadUtil.execute(new RunnableTask() {
                @Override
                public void run() {
                    startUploadImage();
                }
            });
        }
    }

    /*******
     * 保存并压缩
     *
     * @param bitmap
     */
    public void saveBitmapToJPG(Bitmap bitmap) {
        // Copies the crop onto a new ARGB_8888 bitmap of the same size, filled first with the
        // common_bg_white color. Transparent areas therefore come out as that color in the JPEG,
        // which stores no alpha.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(getResources().getColor(R.color.common_bg_white));
        canvas.drawBitmap(bitmap, 0, 0, null);
        try {
            // Overwrites headImagePath at JPEG quality 80. If opening or writing fails, the error
            // is only printed, and whatever file was already at the path is what gets uploaded.
            OutputStream stream = new FileOutputStream(headImagePath);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /*****
     * 上传图片
     */
    private void startUploadImage() {
        File headFile = new File(headImagePath);
        // If no file exists at the path, nothing is uploaded and no message is shown.
        if (headFile.exists()) {
            // Posts the file to the users/icon endpoint and expects an UploadRsp. On success it
            // shows a toast and hands the reply to the handler, which reloads the avatar from the
            // returned path.
            QTHttpUtil.upload("api/v1/users/icon", headFile, null, UploadRsp.class,
                    new IHttpUploadCallable<UploadRsp>() {
                        @Override
                        public void onSuccess(UploadRsp uploadInfo, String filePath) {
                            toastInfor("修改用户头像成功!");
                            handler.sendMessage(handler.obtainMessage(LOAD_IMAGE_DATA, uploadInfo));
                        }

                        @Override
                        public void onFailed(int errorCode, String msg, String filePath) {
                            toastInfor("修改用户头像失败!");
                        }
                    });
        }
    }


    /**
     * Reports authorization errors and cancellations as short toasts from the application context.
     * A completed authorization does nothing here.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

}
