/*
 * Drives a form for applying as a camerist: a head image, real name, gender, ID number, city, and
 * two horizontal photo strips for award certificates and representative works. The intent extra
 * isNew picks the mode. With "1", each strip starts with an add tile. With "0" or "3", a previous
 * application is fetched and shown, and with "0" the form is also locked. Photo uploads, deletions
 * and the fetch report back through mHandler, which updates the lists, adapters and views on the
 * thread that created the activity. photoSelectMode is set before each picker opens and tells
 * onActivityResult and startUploadImage which target a returned image belongs to.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.pool.ThreadUtil;
import com.zenmelin.service.pool.core.RunnableTask;
import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.discovery.vo.DistrictVo;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.newbase.net.upload.IHttpUploadCallable;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetCameristAuthListener;
import com.renvania.logic.personcenter.requestmodel.CameristAuthReq;
import com.renvania.logic.personcenter.response.CameristAuthRsp;
import com.renvania.logic.personcenter.vo.GenderType;
import com.renvania.logic.recognition.response.UploadRsp;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.vo.User;
import com.renvania.service.utils.sdcardspace.InternalStorageFileDirectory;
import com.renvania.service.utils.sdcardspace.SDCardUtils;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.tools.ImageUtils;
import com.renvania.ui.common.tools.URIUtil;
import com.renvania.ui.discovery.toolview.LocationSelectDialog;
import com.renvania.ui.personcenter.PhotoMode;
import com.renvania.ui.personcenter.adapter.ApplyPhotoItemAdapter;
import com.renvania.ui.personcenter.adapter.OrderItemDecoration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ApplyCameristActivity
 * @Description: 申请摄影师
 */
public class ApplyCameristActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the chooser used by both photo strips. It has the same value as
     * CAMERA_REQUEST_CODE, so onActivityResult separates the head flow from the strip flow by
     * photoSelectMode, not by request code.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * Request codes for the head image flow: a gallery pick or a camera capture, then the crop
     * activity whose result carries the bitmap.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    /**
     * Single file for the head image, named by the time this activity object was created. The
     * camera writes to it, the cropped bitmap overwrites it, and the head upload reads it.
     */
    private String headImagePath = InternalStorageFileDirectory.headImagedir.getValue()
            + System.currentTimeMillis()
            + ".jpg";

    /**
     * Values for photoSelectMode. HEAD_MODE is set when the head image is tapped, and the other
     * two are set by each adapter's onAddItem.
     */
    private static final int HEAD_MODE =1;
    private static final int REWARD_MODE = 2;
    private static final int WORK_MODE = 3;
    private int photoSelectMode;

    /**
     * Intent extra key for the mode string that onCreateFindView reads.
     */
    public static final String IS_NEW = "isNew";
    /**
     * Message codes that mHandler switches on.
     */
    private static final int LOAD_IMAGE_DATA = 100;
    private static final int LOAD_GALLERY_DATA = 110;
    private static final int LOAD_GALLERY_DELETE = 120;
    private static final int LOOK_APPLY_INFO = 130;

    /**
     * Output path handed to the chooser's camera option. It is rebuilt each time
     * createCameraIntent runs and is read back when the chooser returns no intent.
     */
    private String mCameraFilePath;
    /**
     * Album for the next strip upload. It is taken from the current user's certificate or
     * portfolio value.
     */
    private String albumId;
    private String isNew;

    /**
     * Current user, captured when the activity object is created. startUploadImage reads its album
     * values.
     */
    private User user = UserFactory.getInstance().getCurrentUser();
    private ApplyPhotoItemAdapter rewardItemAdapter;
    private ApplyPhotoItemAdapter workItemAdapter;
    /**
     * Backing lists that the submit checks count. Every add and remove in mHandler updates a list
     * and its adapter together.
     */
    private List<PhotoDetailVo> rewardVoList;
    private List<PhotoDetailVo> workVoList;

    /**
     * Created in a field initializer, so it runs on the looper of the thread that builds the
     * activity. The delete, upload and fetch callbacks hand their results here before any view or
     * list is touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case LOAD_IMAGE_DATA:
                    // A null response is skipped. Otherwise the head image is reloaded from the
                    // returned path, prefixed with the base from QTHttpUtil.getConfigurator().
                    UploadRsp model = (UploadRsp) msg.obj;
                    if (model!=null){
                        GlideUtils.loadHeadImage(ApplyCameristActivity.this, QTHttpUtil.getConfigurator()+model.getData().getPath(), headImage);
                    }
                    break;
                case LOAD_GALLERY_DATA:
                    UploadRsp galleryModel = (UploadRsp) msg.obj;
                    if (galleryModel!=null){
                        // The new tile takes the server's pid as its id, which the delete
                        // callbacks later pass to deletePhoto, and the returned path as its scaled
                        // path.
                        PhotoDetailVo addItem = new PhotoDetailVo();
                        addItem.setId(galleryModel.getData().getPid());
                        addItem.setScaled_path(galleryModel.getData().getPath());
                        // The target list is the mode the upload started in (arg1), whatever
                        // picker was opened since.
                        if (msg.arg1==REWARD_MODE){
                            rewardVoList.add(addItem);
                            rewardItemAdapter.append(addItem);
                            rewardItemAdapter.notifyDataSetChanged();
                        }else {
                            workVoList.add(addItem);
                            workItemAdapter.append(addItem);
                            workItemAdapter.notifyDataSetChanged();
                        }

                    }
                    break;
                case LOAD_GALLERY_DELETE:
                    PhotoDetailVo photoDetailVo = (PhotoDetailVo) msg.obj;
                    // arg1 carries REWARD_MODE or WORK_MODE from the delete callback, and any
                    // other value falls to the works list. Removal matches the same item object
                    // that was passed to onDeleteItem.
                    int type = msg.arg1;
                    if (type==REWARD_MODE){
                        rewardVoList.remove(photoDetailVo);
                        rewardItemAdapter.remove(photoDetailVo);
                        rewardItemAdapter.notifyDataSetChanged();
                    }else {
                        workVoList.remove(photoDetailVo);
                        workItemAdapter.remove(photoDetailVo);
                        workItemAdapter.notifyDataSetChanged();
                    }
                    break;
                case LOOK_APPLY_INFO:
                    User applyUser = (User) msg.obj;
                    // A null user is ignored. Otherwise each form field is overwritten with the
                    // stored application.
                    if (applyUser!=null){
                        GlideUtils.loadHeadImage(ApplyCameristActivity.this, QTHttpUtil.getConfigurator()+applyUser.getIcon(), headImage);
                        realNameEdit.setText(applyUser.getRealname());
                        // Only the exact male value selects male. Any other gender, including
                        // null, selects female.
                        if (GenderType.male.getValue().equals(applyUser.getGender())){
                            maleImage.setSelected(true);
                            femaleImage.setSelected(false);
                        }else {
                            maleImage.setSelected(false);
                            femaleImage.setSelected(true);
                        }
                        idNumberEdit.setText(applyUser.getPid());
                        cityEdit.setText(applyUser.getCity());

                        // Server photos are appended after whatever each list already holds. A
                        // null certificate or portfolio list leaves that strip unchanged.
                        if (applyUser.getCertificates()!=null){
                            rewardVoList.addAll(applyUser.getCertificates());
                            rewardItemAdapter.appendToList(applyUser.getCertificates());
                            rewardItemAdapter.notifyDataSetChanged();
                        }

                        if (applyUser.getPortfolios()!=null){
                            workVoList.addAll(applyUser.getPortfolios());
                            workItemAdapter.appendToList(applyUser.getPortfolios());
                            workItemAdapter.notifyDataSetChanged();
                        }

                    }
                    break;
            }
        }
    };

    private LocationSelectDialog locationSelectDialog;

    @Bind(R.id.allBack)
    ImageView allBack;//返回键
    @Bind(R.id.headImage)
    ImageView headImage;//用户头像
    @Bind(R.id.realNameEdit)
    EditText realNameEdit;//真实姓名
    @Bind(R.id.maleImage)
    ImageView maleImage;//男
    @Bind(R.id.femaleImage)
    ImageView femaleImage;//女
    @Bind(R.id.idNumberEdit)
    EditText idNumberEdit;//身份证号
    @Bind(R.id.cityEdit)
    TextView cityEdit;//所属城市
    @Bind(R.id.rewardRecycle)
    RecyclerView rewardRecycle;//获奖证书
    @Bind(R.id.workRecycle)
    RecyclerView workRecycle;//代表作品
    @Bind(R.id.submitBtn)
    Button submitBtn;//提交申请

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields, so it must come before every use of them below.
        setContentView(R.layout.activity_apply_camerist_layout);
        ButterKnife.bind(this);

        isNew = getIntent().getStringExtra(IS_NEW);

        // Each strip is a single horizontal row. Each RecyclerView gets its own layout manager
        // because a RecyclerView cannot share one, while the spacing decoration is shared.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rewardRecycle.setLayoutManager(layoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.height_6dp);
        OrderItemDecoration photoItemDecoration = new OrderItemDecoration(0, space);
        rewardRecycle.addItemDecoration(photoItemDecoration);

        RecyclerView.LayoutManager workLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        workRecycle.setLayoutManager(workLayoutManager);
        workRecycle.addItemDecoration(photoItemDecoration);

        rewardVoList = new ArrayList<PhotoDetailVo>();
        workVoList = new ArrayList<PhotoDetailVo>();
        // One empty PhotoDetailVo acts as the add tile in both lists when isNew is "1". The submit
        // checks count it through addTiles.
        PhotoDetailVo addItem = new PhotoDetailVo();

        if ("1".equals(isNew)){
            rewardVoList.add(addItem);
            workVoList.add(addItem);
        }

        // Deleting asks the server first, and the tile is removed locally through mHandler only
        // after success. A failure only shows a toast and leaves the list as it was.
        rewardItemAdapter = new ApplyPhotoItemAdapter(this, rewardVoList,isNew, new ApplyPhotoItemAdapter.OnItemClickListener() {
            @Override
            public void onDeleteItem(final PhotoDetailVo item) {
                PersonCenterManager.getInstance().deletePhoto(item.getId(), new IBaseUIListener() {
                    @Override
                    public void onSuccess(Serializable serializable) {
                        toastInfor("删除成功!");
                        mHandler.sendMessage(mHandler.obtainMessage(LOAD_GALLERY_DELETE,REWARD_MODE,0,item));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        toastInfor("删除失败!");
                    }
                });
            }

            @Override
            public void onAddItem() {
                // The mode is recorded before the chooser opens, so the returned image is uploaded
                // to the certificate album and shown in the certificate strip.
                photoSelectMode = REWARD_MODE;
                startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULTCODE);
            }
        });
        rewardRecycle.setAdapter(rewardItemAdapter);
        rewardItemAdapter.appendToList(rewardVoList);

        workItemAdapter = new ApplyPhotoItemAdapter(this, workVoList,isNew, new ApplyPhotoItemAdapter.OnItemClickListener() {
            @Override
            public void onDeleteItem(final PhotoDetailVo item) {
                PersonCenterManager.getInstance().deletePhoto(item.getId(), new IBaseUIListener() {
                    @Override
                    public void onSuccess(Serializable serializable) {
                        toastInfor("删除成功!");
                        mHandler.sendMessage(mHandler.obtainMessage(LOAD_GALLERY_DELETE,WORK_MODE,0,item));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        toastInfor("删除失败!");
                    }
                });
            }

            @Override
            public void onAddItem() {
                // Same flow as the certificate strip, but WORK_MODE sends the image to the
                // portfolio album and the works strip.
                photoSelectMode = WORK_MODE;
                startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULTCODE);
            }
        });
        workRecycle.setAdapter(workItemAdapter);
        workItemAdapter.appendToList(workVoList);


        return true;
    }

    @Override
    protected boolean onCreateAddListener() {

        // Every form control shares this activity's onClick, which switches on the view id.
        allBack.setOnClickListener(this);//返回键
        headImage.setOnClickListener(this);//用户头像
        maleImage.setOnClickListener(this);//男
        femaleImage.setOnClickListener(this);//女
        cityEdit.setOnClickListener(this);//所在城市
        submitBtn.setOnClickListener(this);//提交申请

        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {
        // Only modes "0" and "3" fetch a previous application. Its data, a User, goes to
        // LOOK_APPLY_INFO, where a null value is ignored.
        if ("0".equals(isNew) || "3".equals(isNew)){
            PersonCenterManager.getInstance().lookCameristAuth(new IGetCameristAuthListener() {
                @Override
                public void onSuccess(CameristAuthRsp cameristAuthRsp) {
                    if (cameristAuthRsp!=null){
                        mHandler.sendMessage(mHandler.obtainMessage(LOOK_APPLY_INFO,cameristAuthRsp.getData()));
                    }else {
                        toastInfor("数据加载失败!");
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    toastInfor("数据加载失败!");
                }
            });
        }

    }

    @Override
    protected void onCreateTaskAddView() {
        // Male is the default selection until the fetched data replaces it. In mode "0" every
        // input is disabled and submit is hidden, which leaves a view-only form.
        maleImage.setSelected(true);
        femaleImage.setSelected(false);
        if ("0".equals(isNew)){
            headImage.setEnabled(false);
            realNameEdit.setEnabled(false);
            maleImage.setEnabled(false);
            femaleImage.setEnabled(false);
            idNumberEdit.setEnabled(false);
            cityEdit.setEnabled(false);
            submitBtn.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.allBack://返回键
                finish();
                break;

            case R.id.headImage://修改用户头像
                // Setting HEAD_MODE routes the popup choice and the later results into the head
                // image crop and upload flow.
                photoSelectMode = HEAD_MODE;
                showDialog(this);
                break;

            case R.id.maleImage://选择 男
                // Tapping a selected gender clears it, and each tap clears the other gender. At
                // most one is selected, and none is possible.
                if (maleImage.isSelected()) {
                    maleImage.setSelected(false);
                } else {
                    maleImage.setSelected(true);
                }
                femaleImage.setSelected(false);
                break;

            case R.id.femaleImage://选择 女
                if (femaleImage.isSelected()) {
                    femaleImage.setSelected(false);
                } else {
                    femaleImage.setSelected(true);
                }
                maleImage.setSelected(false);
                break;

            case R.id.cityEdit://选择城市
                // An open dialog is closed before a new one is made, so only one is shown at a
                // time.
                if (locationSelectDialog != null && locationSelectDialog.isShowing()) {
                    locationSelectDialog.dismiss();
                    locationSelectDialog = null;
                }
                locationSelectDialog = new LocationSelectDialog(this, new LocationSelectDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(final DistrictVo districtVo) {
                        // The city text is set through runOnUiThread on
                        // BaseActivity.getLastActivity(), so the view change runs on that
                        // activity's UI thread.
                        BaseActivity.getLastActivity().runOnUiThread(new RunnableTask() {
                            @Override
                            public void run() {
                                cityEdit.setText(districtVo.getName());
                            }
                        });
                    }
                });
                locationSelectDialog.show();
                break;

            case R.id.submitBtn:
                // Each required field gets its own toast, and the first empty one returns without
                // sending anything.
                String realName = realNameEdit.getText().toString();
                if (TextUtils.isEmpty(realName)){
                    toastInfor("真实姓名为空!");
                    return;
                }
                // If both gender images are unselected, gender stays at its initial value and the
                // request is still built.
                String gender = "";
                if (maleImage.isSelected()){
                    gender = GenderType.male.getValue();
                }
                if (femaleImage.isSelected()){
                    gender = GenderType.female.getValue();
                }
                String pid = idNumberEdit.getText().toString();
                if (TextUtils.isEmpty(pid)){
                    toastInfor("身份证号为空!");

                    return;
                }
                String city = cityEdit.getText().toString();
                if (TextUtils.isEmpty(city)){
                    toastInfor("城市为空!");
                    return;
                }
                // Checks run in form order and stop at the first failure. The network check comes
                // last.
                // A new application's lists hold the add tile besides the photos.
                int addTiles = "1".equals(isNew) ? 1 : 0;
                // With isNew "1", a size of 1 means only the add tile is present. For example,
                // adding one photo gives size 2, which passes. In other modes, a single photo is
                // enough.
                if (rewardVoList.size()==addTiles){
                    toastInfor("获奖证书为空!");
                    return;
                }
                if (workVoList.size()==addTiles){
                    toastInfor("代表作为空!");
                    return;
                }
                if (!CommonUtils.checkNet(ApplyCameristActivity.this)) {
                    toastInfor("网络连接异常!");
                    return;
                }

                // The request carries the text fields and gender only. On success the screen
                // closes after the toast, and on failure it stays open for another try.
                CameristAuthReq cameristAuthReq = new CameristAuthReq();
                cameristAuthReq.setRealname(realName);
                cameristAuthReq.setGender(gender);
                cameristAuthReq.setCity(city);
                cameristAuthReq.setPid(pid);

                PersonCenterManager.getInstance().cameristAuth(cameristAuthReq, new IBaseUIListener() {
                    @Override
                    public void onSuccess(Serializable serializable) {
                        toastInfor("提交成功!");
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        toastInfor("提交失败!");
                    }
                });

                break;
        }
    }

    /**
     * Shows a bottom popup whose listener receives "1" for camera or "2" for gallery. Only
     * HEAD_MODE acts on the choice. The window is dimmed to alpha 0.4 while the popup is shown and
     * restored to 1 on dismiss.
     */
    private void showDialog(Context context) {
        View photoModeView = LayoutInflater.from(context).inflate(R.layout.activity_main_photo, null);
        final PhotoMode photoMode = new PhotoMode(context, photoModeView, new PhotoMode.OnPublicCommentClickListener() {
            @Override
            public void onClick(String comment) {
                if (photoSelectMode==HEAD_MODE){
                    if ("1".equals(comment)) {

                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Capture only starts when SDCardUtils reports storage available, with the
                        // output sent to headImagePath. Otherwise the tap does nothing.
                        if (SDCardUtils.checkSDCardOK()) {
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(headImagePath)));
                            startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
                        }

                    } else if ("2".equals(comment)) {

                        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);

                    }
                }else {
                    if ("1".equals(comment)) {

                    } else if ("2".equals(comment)) {

                    }
                }
            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        photoMode.showAtLocation(photoModeView, Gravity.BOTTOM, 0, 0);
        photoMode.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are handled, so a cancelled picker, camera or crop changes
        // nothing. In HEAD_MODE, gallery and camera results go to the crop step, and the crop
        // result goes to setImageToView.
        if (resultCode == RESULT_OK) {
            if (photoSelectMode==HEAD_MODE){
                switch (requestCode) {
                    case IMAGE_REQUEST_CODE:
                        startPhotoZoom(intent.getData());
                        break;
                    case CAMERA_REQUEST_CODE:
                        if (SDCardUtils.checkSDCardOK()) {
                            final File tempFile = new File(headImagePath);
                            startPhotoZoom(Uri.fromFile(tempFile));
                        } else {
                            toastInfor("未找到存储卡，无法存储照片！");
                        }

                        break;
                    case RESULT_REQUEST_CODE:
                        if (intent != null) {
                            setImageToView(intent);
                        }
                        break;
                }
            }else {
                // With no intent, the image is read from mCameraFilePath, which createCameraIntent
                // set when the chooser was built. Otherwise the picked content URI is resolved to
                // a file path.
                Uri result = (intent == null || resultCode != RESULT_OK ? null : intent.getData());
                if (resultCode == RESULT_OK) {
                    if (result == null && intent == null) {
                        File cameraFile = new File(ImageUtils.compressImage(mCameraFilePath));
                        if (cameraFile.exists()) {
                            startUploadImage(cameraFile);
                        }
                    } else {
                        String filePath = URIUtil.getPath(ApplyCameristActivity.this, result);
                        // The suffix is everything after the last dot. For example,
                        // "/x/a.b/photo.PNG" gives "PNG", which is lowercased to "png" before the
                        // check.
                        String suffix = filePath.substring(filePath.lastIndexOf(".") + 1);
                        // Only a suffix that appears in this list, in any case, is compressed and
                        // uploaded. Other files are ignored without a message.
                        if ("jpg|jpeg|bmp|png|gif".indexOf(suffix.toLowerCase()) != -1) {
                            // The upload sends the compressed copy returned by
                            // ImageUtils.compressImage, not the picked file itself.
                            String compressImagePath = ImageUtils.compressImage(filePath);
                            File commpressFile = new File(compressImagePath);
                            if (commpressFile != null && commpressFile.exists()) {
                                startUploadImage(commpressFile);
                            }
                        }

                    }
                }
            }
        }


    }

    private void startUploadImage(final File uploadFile){
        // The mode is copied into a final local so the callback can pass it as arg1. REWARD_MODE
        // uploads to the certificate album, and any other mode uploads to the portfolio album.
        final int mode = photoSelectMode;
        if (photoSelectMode==REWARD_MODE){
            albumId = user.getCertificate();
        }else {
            albumId = user.getPortfolio();
        }
        // The upload is started from a ThreadUtil worker. Success posts LOAD_GALLERY_DATA with the
        // captured mode, while failure only shows a toast.
        ThreadUtil.execute(new RunnableTask() {
            @Override
            public void run() {
                PersonCenterManager.getInstance().addPhotoToAlbums(albumId, uploadFile, new IHttpUploadCallable<UploadRsp>() {
                    @Override
                    public void onSuccess(UploadRsp uploadInfo, String filePath) {
                        toastInfor("上传成功!");
                        mHandler.sendMessage(mHandler.obtainMessage(LOAD_GALLERY_DATA, mode, 0, uploadInfo));

                    }

                    @Override
                    public void onFailed(int errorCode, String msg, String filePath) {
                        toastInfor("上传失败!");
                    }
                });
            }
        });
    }

    /**
     * Opens the crop activity for a square crop scaled to 320 by 320 pixels. The crop result comes
     * back under RESULT_REQUEST_CODE. A null URI is only logged.
     */
    public void startPhotoZoom(Uri uri) {

        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        // return-data asks for the cropped image inside the result intent, which setImageToView
        // reads from the "data" extra.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    /**
     * 裁剪功能，设置图片
     */
    private void setImageToView(Intent data) {

        // A result without extras or without the cropped bitmap is dropped, and the old head
        // image stays.
        Bundle extras = data.getExtras();
        if (extras != null && extras.getParcelable("data") != null) {
            Bitmap photo = extras.getParcelable("data");
            // The bitmap is written over headImagePath first, because the head upload on the pool
            // thread reads that file.
            saveBitmapToJPG(photo,headImagePath);
            ThreadUtil.execute(new RunnableTask() {
                @Override
                public void run() {
                    startUploadImage();

                }
            });
        }
    }
    /**
     * Draws the bitmap onto an ARGB_8888 canvas of the same size that is first filled with
     * R.color.common_bg_white, so transparent pixels take that colour. The result is written as
     * JPEG at quality 80. Write errors are printed and the method returns normally.
     */
    public void saveBitmapToJPG(Bitmap bitmap, String savePath) {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(getResources().getColor(R.color.common_bg_white));
        canvas.drawBitmap(bitmap, 0, 0, null);
        try {
            OutputStream stream = new FileOutputStream(savePath);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the head file to the users icon endpoint, but only if the file exists. Success posts
     * LOAD_IMAGE_DATA so the handler reloads headImage from the returned path.
     */
    private void startUploadImage() {

        final File headFile = new File(headImagePath);
        if (headFile.exists()) {
            QTHttpUtil.upload("api/v1/users/icon", headFile, null, UploadRsp.class, new IHttpUploadCallable<UploadRsp>() {
                @Override
                public void onSuccess(UploadRsp uploadInfo, String filePath) {
                    toastInfor("修改用户头像成功!");
                    mHandler.sendMessage(mHandler.obtainMessage(LOAD_IMAGE_DATA,uploadInfo));

                }

                @Override
                public void onFailed(int errorCode, String msg, String filePath) {
                    toastInfor("修改用户头像失败!");
                }
            });
        }
    }

    /**
     * Builds a system chooser whose main option is any openable image and whose extra option is
     * the camera. Building it also sets a fresh mCameraFilePath.
     */
    private Intent createDefaultOpenableIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooser = createChooserIntent(createCameraIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        return chooser;
    }

    private Intent createChooserIntent(Intent... intents) {
        // Wraps the given intents as initial chooser options under a fixed title. The caller adds
        // EXTRA_INTENT afterwards.
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "文件选择");
        return chooser;
    }

    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each call names a new file after the current time in milliseconds under the image
        // directory, and the camera is told to write its photo there.
        mCameraFilePath = InternalStorageFileDirectory.imagedir.getValue() + System.currentTimeMillis() + ".jpg";
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        return cameraIntent;
    }
}
