/*
 * Shows the details of one photo, identified by an id string passed in the PHOTO_INFO extra, and
 * lets the user open the photographer's page. onCreateFindView reads the id and closes the screen
 * when it is empty. onCreateTaskLoadData requests the detail from RecognitionFactory and forwards
 * a successful response as a LOAD_INFO message to the handler. The handler fills the image, text
 * fields and review status and stores the data in photoDetailVo. onClick needs that stored data,
 * so taps on the author views before the reply arrives only show a toast.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.response.PhotoDetailRsp;
import com.renvania.logic.recognition.RecognitionFactory;
import com.renvania.logic.recognition.interfaces.IGetPhotoDetailListener;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.discovery.activity.CameraManDetailActivity;

public class AlbumPhotoDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Message code the handler switches on to fill the views from a PhotoDetailRsp.
     */
    public static final int LOAD_INFO = 100;
    /**
     * Intent extra key whose string value is the photo id used for the detail request.
     */
    public static final String PHOTO_INFO = "photoInfo";

    @Bind(R.id.photoDetailImage)
    ImageView photoDetailImage;
    @Bind(R.id.photoDetailId)
    TextView photoDetailId;
    @Bind(R.id.photoAddress)
    TextView photoAddress;
    @Bind(R.id.photoTime)
    TextView photoTime;
    @Bind(R.id.authorHead)
    ImageView authorHead;
    @Bind(R.id.authorName)
    TextView authorName;
    @Bind(R.id.photoSize)
    TextView photoSize;
    @Bind(R.id.authorDesc)
    TextView authorDesc;
    @Bind(R.id.photoDetailStatus)
    TextView photoDetailStatus;
    @Bind(R.id.photoDetailBack)
    ImageView photoDetailBack;


    /**
     * Null until the handler has processed a response with data; onClick reads the photographer id
     * from it.
     */
    private PhotoDetailVo photoDetailVo;
    private String photoId;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_album_photo_detail_layout);
        ButterKnife.bind(this);

        photoId = getIntent().getStringExtra(PHOTO_INFO);
        // A missing or empty id closes the screen with a toast and returns false.
        if (TextUtils.isEmpty(photoId)){
            toastInfor("传入图片信息为空！");
            finish();
            return false;
        }

        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        photoDetailBack.setOnClickListener(this);
        authorHead.setOnClickListener(this);
        authorName.setOnClickListener(this);
        authorDesc.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {
        RecognitionFactory.getInstance().getPhotoDetail(photoId, new IGetPhotoDetailListener() {
            @Override
            public void onSuccess(PhotoDetailRsp photoDetailRsp) {
                // The response is handed to the handler so the views are filled in handleMessage
                // rather than in this callback.
                handler.sendMessage(handler.obtainMessage(LOAD_INFO,photoDetailRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                toastInfor("获取详情失败!");
                finish();
            }
        });
    }

    @Override
    protected void onCreateTaskAddView() {

    }

    /**
     * Created without a Looper argument while the activity instance is built, so it is tied to the
     * thread that constructs the activity, which for an activity is the main thread, and
     * handleMessage runs there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case LOAD_INFO:
                    PhotoDetailRsp photoDetailRsp = (PhotoDetailRsp) msg.obj;
                    // A null response or null data leaves every view unchanged and photoDetailVo
                    // still null.
                    if (photoDetailRsp!=null&&photoDetailRsp.getData()!=null){
                        photoDetailVo = photoDetailRsp.getData();
                        // Image URLs are the base from QTHttpUtil.getConfigurator() with the
                        // relative path appended; the photographer icon below is built the same
                        // way.
                        GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + photoDetailVo.getScaled_path(),photoDetailImage);

                        // The id is shown with an ID: prefix, so an id of 1024 displays as
                        // ID:1024.
                        photoDetailId.setText("ID:"+photoDetailVo.getId());
                        photoAddress.setText(photoDetailVo.getScenic_spot());
                        photoTime.setText(photoDetailVo.getShot_time());
                        authorName.setText(photoDetailVo.getCamerist());
                        GlideUtils.loadHeadImage(AlbumPhotoDetailActivity.this,QTHttpUtil.getConfigurator()+photoDetailVo.getCamerist_icon(),authorHead);
                        // getSize() is unboxed to a long before CommonUtils.FormetFileSize formats
                        // it.
                        photoSize.setText(CommonUtils.FormetFileSize(photoDetailVo.getSize().longValue()));

                        // Status is matched case-insensitively. new and rejected get their own
                        // labels, and rejected also turns the text red. Any other value, null
                        // included, shows as approved.
                        if ("new".equalsIgnoreCase(photoDetailVo.getStatus())){
                            photoDetailStatus.setText("等待审核");
                        }else if ("rejected".equalsIgnoreCase(photoDetailVo.getStatus())){
                            photoDetailStatus.setText("审核不通过");
                            photoDetailStatus.setTextColor(getResources().getColor(R.color.red));
                        }else {
                            photoDetailStatus.setText("已通过审核");
                        }



                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Back is handled first, so it works even when no detail has loaded.
        if (view.getId() == R.id.photoDetailBack){
            finish();
            return;
        }

        if (photoDetailVo==null){
            toastInfor("当前图片详情为空！");
            return;
        }

        // The network check applies to every tap except back, before any screen is opened.
        if (!CommonUtils.checkNet(AlbumPhotoDetailActivity.this)) {
            toastInfor("网络连接异常!");
            return;
        }
        switch (view.getId()){
            case R.id.authorHead:
            case R.id.authorName:
            case R.id.authorDesc:
                // All three author views open the photographer page, passing getCamerist_id()
                // under the uid key.
                Intent intent = new Intent(AlbumPhotoDetailActivity.this,CameraManDetailActivity.class);
                intent.putExtra("uid",photoDetailVo.getCamerist_id());
                startActivity(intent);
                break;
        }
    }
}
