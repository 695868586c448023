/*
 * Shows the user's selfie review status and up to three selfie photos, and lets a slot be refilled
 * from the camera or a picked image. onCreateTaskLoadData requests the current selfies, and its
 * callback posts LOAD_SELFPHOTO_INFO to the handler, which sets the status icon and text and loads
 * the returned paths into the slots. The edit toggle shows the camera buttons. A camera button
 * records its slot and opens a chooser offering both the camera and a content picker.
 * onActivityResult compresses the chosen or captured image and hands it to startUploadImage, which
 * draws the uploaded path into the recorded slot. mCameraFilePath and imagePostion are saved in
 * the instance state, so a result that arrives after the activity is rebuilt still finds them.
 */
package com.renvania.ui.personcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.pool.core.RunnableTask;
import com.renvania.R;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.newbase.net.upload.IHttpUploadCallable;
import com.renvania.logic.personcenter.vo.ProcessStatusType;
import com.renvania.logic.recognition.RecognitionFactory;
import com.renvania.logic.recognition.interfaces.ISelfiesPhotoListener;
import com.renvania.logic.recognition.response.SelfiesPhotoRsp;
import com.renvania.logic.recognition.response.UploadRsp;
import com.renvania.logic.recognition.vo.PhotoItemVo;
import com.renvania.service.utils.sdcardspace.InternalStorageFileDirectory;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.tools.ImageUtils;
import com.renvania.ui.common.tools.URIUtil;

import java.io.File;
import java.util.List;

public class MySelfPhotoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.allBack)
    ImageView allBack;
    @Bind(R.id.finish)
    TextView finish;
    @Bind(R.id.statusImage)
    ImageView statusImage;
    @Bind(R.id.statusText)
    TextView statusText;
    @Bind(R.id.selfImage1)
    ImageView selfImage1;
    @Bind(R.id.selfImageCamera1)
    ImageView selfImageCamera1;
    @Bind(R.id.selfImage2)
    ImageView selfImage2;
    @Bind(R.id.selfImageCamera2)
    ImageView selfImageCamera2;
    @Bind(R.id.selfImage3)
    ImageView selfImage3;
    @Bind(R.id.selfImageCamera3)
    ImageView selfImageCamera3;

    public static final int LOAD_SELFPHOTO_INFO = 100;

    /**
     * Request code sent with the chooser. onActivityResult looks only at resultCode, not at this
     * value.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * Output path of the most recent camera intent. It gets a new timestamp each time the chooser
     * is built and is read back when the result arrives without intent data. Kept with the slot
     * across a recreation while the camera is in front.
     */
    private String mCameraFilePath;

    /**
     * Slot (1 to 3) the last pick was started from, set before the chooser is launched and read
     * when the upload starts. It is 0 until a slot is tapped.
     */
    private int imagePostion = 0;

    private Handler handler = new Handler(){
        public void handleMessage(Message message){
            switch (message.what) {
                case LOAD_SELFPHOTO_INFO:
                    SelfiesPhotoRsp selfiesPhotoRsp = (SelfiesPhotoRsp) message.obj;
                    // A null response, or one without data, makes the camera buttons visible so
                    // photos can be added. Otherwise their visibility is left as it is.
                    if(selfiesPhotoRsp!=null && selfiesPhotoRsp.getData()!=null) {

                        // Each status is compared case-insensitively with the enum's value, so a
                        // null or unknown status matches none of the branches. In that case the
                        // icon and text stay as laid out.
                        if (ProcessStatusType.submit.getValue().equalsIgnoreCase(selfiesPhotoRsp.getData().getStatus())) {
                            statusImage.setImageResource(R.drawable.submit_small);
                            statusText.setText("您的自拍照已提交成功，等待审核");
                        } else if (ProcessStatusType.rejected.getValue().equalsIgnoreCase(selfiesPhotoRsp.getData().getStatus())) {
                            statusImage.setImageResource(R.drawable.notpass_small);
                            // HTML is used so the two parts of the label get different colours.
                            // The rejection reason is fixed text, not taken from the response.
                            String reasonHtmlString = "<font color='#999999'>您的摄影师申请</font><font color='#f43631'>未通过</font><br><font color='#999999'>原因：图片非同一人</font>";
                            statusText.setText(Html.fromHtml(reasonHtmlString));
                        } else if (ProcessStatusType.approved.getValue().equalsIgnoreCase(selfiesPhotoRsp.getData().getStatus())) {
                            statusImage.setImageResource(R.drawable.marlboro_small);
                            statusText.setText("您的自拍照已审核通过");
                        }


                        // Photos fill the slots in list order, each path appended to
                        // QTHttpUtil.getConfigurator()'s value. Entries past the third are
                        // ignored. With two photos only selfImage1 and selfImage2 load, and
                        // selfImage3 keeps its image.
                        List<PhotoItemVo> photoItemVoList = selfiesPhotoRsp.getData().getSelfies();

                        if (photoItemVoList != null && !photoItemVoList.isEmpty()) {

                            int photoNum = photoItemVoList.size();

                            if (photoNum >= 1) {
                                GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + photoItemVoList.get(0).getPath(), selfImage1);
                            }

                            if (photoNum >= 2) {
                                GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + photoItemVoList.get(1).getPath(), selfImage2);
                            }

                            if (photoNum >= 3) {
                                GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + photoItemVoList.get(2).getPath(), selfImage3);
                            }
                        }
                    }else{
                        setCameraEntry(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Applies one visibility to all three camera buttons. It is used by the edit toggle and by the
     * empty-response case.
     */
    private void setCameraEntry(int isVisiable){
        selfImageCamera1.setVisibility(isVisiable);
        selfImageCamera2.setVisibility(isVisiable);
        selfImageCamera3.setVisibility(isVisiable);
    }

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_myself_photo_layout);
        ButterKnife.bind(this);
        // Restores the pending camera path and slot for a result that arrives after a recreation;
        // the keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString("cameraFilePath");
            imagePostion = savedInstanceState.getInt("imagePostion");
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraFilePath", mCameraFilePath);
        outState.putInt("imagePostion", imagePostion);
    }

    @Override
    protected boolean onCreateAddListener() {
        allBack.setOnClickListener(this);
        finish.setOnClickListener(this);
        // The tag holds the toggle state. "0" means viewing and "1" means editing, and onClick
        // flips between them.
        finish.setTag("0");
        selfImageCamera1.setOnClickListener(this);
        selfImageCamera2.setOnClickListener(this);
        selfImageCamera3.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

        // Only a success is forwarded. On failure nothing is posted, so the status and slots keep
        // their layout defaults.
        RecognitionFactory.getInstance().selfiesPhotos(new ISelfiesPhotoListener() {
            @Override
            public void onSuccess(SelfiesPhotoRsp selfiesPhotoRsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_SELFPHOTO_INFO,selfiesPhotoRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });

    }

    @Override
    protected void onCreateTaskAddView() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored, and the slot keeps its image.
        if (resultCode == Activity.RESULT_OK) {

            Uri resultUrl = intent == null
                    || resultCode != Activity.RESULT_OK ? null : intent.getData();

            if (resultCode == Activity.RESULT_OK) {
                // A result without a Uri (no intent, or an empty one) is treated as a camera
                // capture, whose image was written to mCameraFilePath through EXTRA_OUTPUT.
                if (resultUrl == null) {
                    // The compressed copy is uploaded, not the original. Nothing is uploaded
                    // unless the file at the returned path exists.
                    String compressImagePath = ImageUtils.compressImage(mCameraFilePath);
                    File commpressFile = new File(compressImagePath);
                    if(commpressFile.exists()) {
                        startUploadImage(commpressFile);
                    }
                } else {
                    // A picked image is resolved to a file path, and the text after the last dot
                    // is looked up in the list in lower case. For example, "/x/a.JPEG" gives
                    // "jpeg", which is found.
                    String realPath = URIUtil.getPath(this, resultUrl);
                    // realPath comes from the picked Uri.
                    String pix = realPath.substring(realPath.lastIndexOf(".") + 1);
                    if ("jpg|jpeg|bmp|png|gif".indexOf(pix.toLowerCase()) != -1) {
                        String compressImagePath = ImageUtils.compressImage(realPath);
                        File commpressFile = new File(compressImagePath);
                        if(commpressFile!=null && commpressFile.exists()) {
                            startUploadImage(commpressFile);
                        }
                    }
                }
            }

        }
    }


    @Override
    public void onClick(View v) {
         switch (v.getId()){
             case R.id.allBack:
                 finish();
                 break;
             case R.id.finish:
                 // The tag and the label change together. From "0" the buttons are shown and the
                 // label becomes the done text; from any other tag they are hidden and the label
                 // becomes the edit text.
                 String status = (String) finish.getTag();
                 if("0".equals(status)){
                     setCameraEntry(View.VISIBLE);
                     finish.setText("完成");
                     finish.setTag("1");
                 }else{
                     setCameraEntry(View.GONE);
                     finish.setText("编辑");
                     finish.setTag("0");
                 }
                 break;
             case R.id.selfImageCamera1:
                 // The slot goes into the field before launching, because the result does not
                 // carry it back.
                 imagePostion = 1;
                 startActivityForResult(createDefaultOpenableIntent(),
                         FILECHOOSER_RESULTCODE);
                 break;
             case R.id.selfImageCamera2:
                 imagePostion = 2;
                 startActivityForResult(createDefaultOpenableIntent(),
                         FILECHOOSER_RESULTCODE);
                 break;
             case R.id.selfImageCamera3:
                 imagePostion = 3;
                 startActivityForResult(createDefaultOpenableIntent(),
                         FILECHOOSER_RESULTCODE);
                 break;
         }
    }

    private Intent createDefaultOpenableIntent() {
        // The content picker is the chooser's main EXTRA_INTENT and the camera intent is added as
        // an initial entry, so one dialog lists both. Building it also sets a new mCameraFilePath
        // through createCameraIntent.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooser = createChooserIntent(createCameraIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    private Intent createChooserIntent(Intent... intents) {
        // Each given intent is listed beside the main one, under a fixed title.
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "文件选择");
        return chooser;
    }

    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each call builds a path from the image directory plus the current time in milliseconds
        // and ".jpg". The file is named after the moment the chooser was built.
        mCameraFilePath = InternalStorageFileDirectory.imagedir.getValue() + System.currentTimeMillis()
                + ".jpg";

        // EXTRA_OUTPUT asks the camera to write its image to mCameraFilePath as a file Uri. That
        // is the path read back when the result has no data Uri.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(mCameraFilePath)));
        return cameraIntent;
    }

    /**
     * Uploads the file to api/v1/users/selfies. The image lands in the slot imagePostion held when
     * the upload started, and any value other than 1 or 2 goes to slot 3.
     */
    private void startUploadImage(File uploadFile){
        // The slot is copied into a final local, so tapping another slot before this upload
        // finishes does not move its image.
        final int position = imagePostion;
        // No extra parameters are sent. The result is drawn through runOnUiThread, because the
        // views are changed from inside this callback.
        QTHttpUtil.upload("api/v1/users/selfies",uploadFile,null, UploadRsp.class, new IHttpUploadCallable<UploadRsp>() {
            @Override
            public void onSuccess(final UploadRsp uploadInfo, String filePath) {
                // The toast and the UI work go through BaseActivity.getLastActivity(), the
                // activity it returns, which need not be this one.
                BaseActivity.getLastActivity().toastInfor("上传成功!");
                BaseActivity.getLastActivity().runOnUiThread(new RunnableTask() {
                    @Override
                    public void run() {
                        // The slot is chosen by position. For example, 2 loads into selfImage2,
                        // while 3, or the initial 0, loads into selfImage3.
                        if(position==1) {
                            GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + uploadInfo.getData().getPath(), selfImage1);
                        }else
                        if(position==2) {
                            GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + uploadInfo.getData().getPath(), selfImage2);
                        }else{
                            GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + uploadInfo.getData().getPath(), selfImage3);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String msg, String filePath) {
                // A failed upload only shows a toast; the slot keeps its old image.
                BaseActivity.getLastActivity().toastInfor("上传失败!");
            }
        });
    }
}
