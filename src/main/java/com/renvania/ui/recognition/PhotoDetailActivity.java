/*
 * Shows the details of one photo, identified by an id string passed in the intent, and lets the
 * user act on that photo. onCreateFindView binds the views and reads the id. onCreateTaskLoadData
 * requests the detail, and its success callback posts the response to the handler. The handler
 * stores the response in photoDetailVo and fills the views, choosing between a paid layout (save
 * to disk, rate) and an unpaid one (buy, favorite). onClick routes every tap, and every tap except
 * back needs photoDetailVo to be loaded and the network to be up. The favorite state lives in
 * collectBtn's tag as "0" or "1", and the download listener is registered only between onResume
 * and onPause.
 */
package com.renvania.ui.recognition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.download.entity.DownloadStatus;
import com.zenmelin.service.log.Logger;
import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.requestmodel.ScorePhotoReq;
import com.renvania.logic.personcenter.response.PhotoDetailRsp;
import com.renvania.logic.recognition.RecognitionFactory;
import com.renvania.logic.recognition.interfaces.IGetPhotoDetailListener;
import com.renvania.logic.recognition.requestmodel.CartReq;
import com.renvania.service.download.DownloadManagerFactory;
import com.renvania.service.download.callable.IDownloadCallable;
import com.renvania.service.download.callable.IRemoveDownloadCallable;
import com.renvania.service.download.entity.DownloadInfo;
import com.renvania.service.utils.sdcardspace.InternalStorageFileDirectory;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.discovery.activity.CameraManDetailActivity;
import com.renvania.ui.personcenter.activity.BalanceActivity;
import com.renvania.ui.personcenter.views.TaskEvaluateMode;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key holding the photo id. A missing or empty value closes the activity right
     * away.
     */
    public static final String PHOTO_INFO = "photoInfo";
    /**
     * Message code used to carry a PhotoDetailRsp from the load callback to the handler.
     */
    public static final int LOAD_INFO = 100;
    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity. That lets
     * the network callback hand its result over here instead of touching views itself.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case LOAD_INFO:
                    PhotoDetailRsp photoDetailRsp = (PhotoDetailRsp) msg.obj;
                    // If the response or its data is null, nothing changes and photoDetailVo stays
                    // null. Every later tap other than back then stops at the guard in onClick.
                    if(null != photoDetailRsp && null != photoDetailRsp.getData()){
                        photoDetailVo = photoDetailRsp.getData();
                        // The URL is the configurator prefix joined directly to the relative path,
                        // with no separator added between them.
                        GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + photoDetailVo.getScaled_path()
                                ,photoDetailImage);
                        photoDetailId.setText("ID:" + photoDetailVo.getId());
                        photoAddress.setText(photoDetailVo.getScenic_spot());
                        photoTime.setText(photoDetailVo.getShot_time());
                        authorName.setText(photoDetailVo.getCamerist());
                        GlideUtils.loadHeadImage(PhotoDetailActivity.this,QTHttpUtil.getConfigurator() + photoDetailVo.getCamerist_icon()
                            ,authorHead);
                        photoSize.setText(CommonUtils.FormetFileSize(photoDetailVo.getSize().longValue()));
                        myPhotoCollectNum.setText(String.valueOf(photoDetailVo.getFavorite_count()));
                        //已购买
                        if("True".equalsIgnoreCase(photoDetailVo.getPaid())){
                            buyPhotoBtn.setVisibility(View.GONE);
                            collectBtn.setVisibility(View.GONE);
                            saveLocalBtn.setVisibility(View.VISIBLE);
                            commentBtn.setVisibility(View.VISIBLE);
                            // A score that is null or exactly 0 means not yet rated, so rating
                            // stays open. A score such as 3.0 switches the button to its rated
                            // look and disables it.
                            if(photoDetailVo.getScore() == null || photoDetailVo.getScore() == 0f){
                                commentBtn.setEnabled(true);
                            }else{
                                commentBtn.setText("已评价");
                                commentBtn.setTextColor(getResources().getColor(R.color.text_shallow_color));
                                commentBtn.setBackgroundResource(R.drawable.grey_board_transpranet_bg);
                                commentBtn.setEnabled(false);
                            }
                            // Must run after photoDetailVo is assigned above, because it builds
                            // the download path from the origin path.
                            photoDownloadStatus();
                        }else{  //未购买
                            photoDetailWaterPrint.setVisibility(View.VISIBLE);
                            buyPhotoBtn.setVisibility(View.VISIBLE);
                            collectBtn.setVisibility(View.VISIBLE);
                            saveLocalBtn.setVisibility(View.GONE);
                            commentBtn.setVisibility(View.GONE);
                            // The price is formatted to two decimals, so 5.0 shows as "5.00"
                            // inside the buy label.
                            buyPhotoBtn.setText("￥" + String.format("%.2f",photoDetailVo.getPrice()) + "购买无水印高清图");
                            // A photo that is already a favorite gets tag "1", so the next tap
                            // removes it. Otherwise the tag keeps the "0" set in onCreateFindView.
                            if(photoDetailVo.getIs_favorite()){
                                collectBtn.setText("已收藏");
                                collectBtn.setTextColor(getResources().getColor(R.color.text_shallow_color));
                                collectBtn.setBackgroundResource(R.drawable.grey_board_transpranet_bg);
                                collectBtn.setTag("1");
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Null until the handler processes a successful load. onClick checks it before using it.
     */
    private PhotoDetailVo photoDetailVo;
    /**
     * Photo id taken from the intent. It is reused for the detail request, for adding and removing
     * the favorite, and for scoring.
     */
    private String photoId;
    @Bind(R.id.photoDetailImage)
    ImageView photoDetailImage;
    @Bind(R.id.photoDetailWaterPrint)
    ImageView photoDetailWaterPrint;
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
    @Bind(R.id.myPhotoCollect)
    ImageView myPhotoCollect;
    @Bind(R.id.myPhotoCollectNum)
    TextView myPhotoCollectNum;
    @Bind(R.id.buyPhotoBtn)
    TextView buyPhotoBtn;
    @Bind(R.id.collectBtn)
    Button collectBtn;
    @Bind(R.id.saveText)
    TextView saveText;
    @Bind(R.id.saveLocalBtn)
    LinearLayout saveLocalBtn;
    @Bind(R.id.commentBtn)
    Button commentBtn;
    @Bind(R.id.photoDetailBack)
    ImageView photoDetailBack;

    /**
     * 判断当前图片原图是否已下载到本地，已下载则更新保存按钮状态
     */
    private void photoDownloadStatus(){
        // The file name is whatever follows the last "/". For example, ".../photos/p12.jpg"
        // becomes "p12.jpg", stored under the download directory. A URL with no slash is used
        // whole. The saveLocalBtn branch derives the same path, so both look up the same download
        // record.
        String fileUrl = QTHttpUtil.getConfigurator() + photoDetailVo.getOrigin_path();
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        String saveFilePath = InternalStorageFileDirectory.download.getValue() + fileName;
        File saveFile = new File(saveFilePath);
        DownloadInfo downloadInfo = DownloadManagerFactory.getDownloadManager().findDownloadInfo(fileUrl, saveFilePath);
        // A download only counts as done when its record is finished and the file still exists. If
        // the file has been deleted, the save button stays enabled so the photo can be downloaded
        // again.
        if (downloadInfo != null && downloadInfo.getStatus().intValue() == DownloadStatus.finished.getValue() && saveFile.exists()) {
            saveText.setText("已下载");
            saveText.setTextColor(getResources().getColor(R.color.text_shallow_color));
            saveLocalBtn.setEnabled(false);
        }
    }

    /**
     * Views are bound before the extra is read, because the early-exit path and the tag assignment
     * both need them. The method returns false after finish() when no id was passed.
     */
    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_detail_layout);
        ButterKnife.bind(this);
        photoId = getIntent().getStringExtra(PHOTO_INFO);
        if(TextUtils.isEmpty(photoId)){
            toastInfor("传入图片信息为空！");
            finish();
            return false;
        }
        // Starts the favorite state as "not favorited". The handler may switch it to "1" once the
        // details arrive.
        collectBtn.setTag("0");
        return true;
    }

    /**
     * Registered only while the activity is in the foreground. The matching removal is in onPause,
     * so a download that ends while the activity is paused shows no toast.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DownloadManagerFactory.getDownloadManager().addDownloadCallable(downloadCallable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManagerFactory.getDownloadManager().removeDownloadCallable(downloadCallable);
    }

    @Override
    protected boolean onCreateAddListener() {
        photoDetailBack.setOnClickListener(this);
        authorHead.setOnClickListener(this);
        authorName.setOnClickListener(this);
        authorDesc.setOnClickListener(this);
        buyPhotoBtn.setOnClickListener(this);
        collectBtn.setOnClickListener(this);
        saveLocalBtn.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
        myPhotoCollect.setOnClickListener(this);
        return true;
    }

    /**
     * The success callback only posts the response to the handler, so every view update happens on
     * the handler's thread. A failure shows a toast and closes the screen.
     */
    @Override
    protected void onCreateTaskLoadData() {
        RecognitionFactory.getInstance().getPhotoDetail(photoId, new IGetPhotoDetailListener() {
            @Override
            public void onSuccess(PhotoDetailRsp photoDetailRsp) {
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

    @Override
    public void onClick(View v) {
        // Back is the only tap allowed before the details load or while offline. Every other tap
        // stops here with a toast.
        if(v.getId() != R.id.photoDetailBack){
            if(photoDetailVo == null) {
                toastInfor("当前图片详情为空！");
                return;
            }
            if(!CommonUtils.checkNet(this)){
                toastInfor("网络连接异常!");
                return;
            }
        }
        switch (v.getId()){
            case R.id.photoDetailBack:
                finish();
                break;
            case R.id.authorHead:
            case R.id.authorName:
            case R.id.authorDesc:
                // The photographer's head, name and description all open the photographer page,
                // keyed by the photographer id under "uid".
                Intent intent = new Intent(this, CameraManDetailActivity.class);
                intent.putExtra("uid",photoDetailVo.getCamerist_id());
                startActivity(intent);
                break;
            case R.id.myPhotoCollect:
                intent = new Intent(this,CollectPhotoActivity.class);
                startActivity(intent);
                break;
            case R.id.buyPhotoBtn:  //购买图片
                // The single photo is wrapped in an ArrayList and passed as a Serializable under
                // "photoList". The activity then finishes, so leaving the balance screen does not
                // return here.
                intent = new Intent(this,BalanceActivity.class);
                List<PhotoDetailVo> buyList = new ArrayList<PhotoDetailVo>();
                buyList.add(photoDetailVo);
                intent.putExtra("photoList",(Serializable)buyList);
                startActivity(intent);
                finish();
                break;
            case R.id.collectBtn:
                // Tag "1" means the photo is already a favorite, so this tap removes it. Any other
                // tag adds it.
                if("1".equalsIgnoreCase(collectBtn.getTag().toString())){
                    //取消收藏
                    RecognitionFactory.getInstance().delPhotoCart(photoId, new IBaseUIListener() {
                        @Override
                        public void onSuccess(Serializable lstRsp) {
                            toastInfor("取消收藏成功!");
                            // The request callback does not state its thread, so the view changes
                            // are queued through runOnUiThread. The favorite count lives only in
                            // the TextView, which is read and decremented here, for example "12"
                            // becomes "11". photoDetailVo is left unchanged.
                            getLastActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    collectBtn.setText("加入收藏夹");
                                    collectBtn.setTextColor(getResources().getColor(R.color.blue_text));
                                    collectBtn.setBackgroundResource(R.drawable.blue_board_transpranet_bg);
                                    collectBtn.setTag("0");
                                    int count = Integer.parseInt(myPhotoCollectNum.getText().toString());
                                    myPhotoCollectNum.setText(String.valueOf(count - 1));
                                }
                            });
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            toastInfor("取消收藏失败!");
                        }
                    });
                }else{
                    //添加收藏
                    CartReq cartReq = new CartReq();
                    cartReq.setPhoto_id(photoId);
                    RecognitionFactory.getInstance().addPhotoToCart(cartReq, new IBaseUIListener() {
                        @Override
                        public void onSuccess(Serializable lstRsp) {
                            toastInfor("收藏成功!");
                            getLastActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    collectBtn.setText("已收藏");
                                    collectBtn.setTextColor(getResources().getColor(R.color.text_shallow_color));
                                    collectBtn.setBackgroundResource(R.drawable.grey_board_transpranet_bg);
                                    collectBtn.setTag("1");
                                    // Increments the displayed count, for example "12" becomes
                                    // "13", and sets the tag so the next tap removes the favorite.
                                    int count = Integer.parseInt(myPhotoCollectNum.getText().toString());
                                    myPhotoCollectNum.setText(String.valueOf(count + 1));
                                }
                            });
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            toastInfor("收藏失败!");
                        }
                    });
                }
                break;
            case R.id.saveLocalBtn: //下载到本地
                final String fileUrl = QTHttpUtil.getConfigurator() + photoDetailVo.getOrigin_path();
                String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                final String saveFilePath = InternalStorageFileDirectory.download.getValue() + fileName;
                // An existing record for this URL and path is removed first, and the new download
                // starts only once the removal succeeds. If the removal fails, nothing is
                // downloaded: the id is logged and a failure toast is shown.
                final DownloadInfo downloadInfo = DownloadManagerFactory.getDownloadManager().findDownloadInfo(fileUrl, saveFilePath);
                if(null != downloadInfo){
                    DownloadManagerFactory.getDownloadManager().removeDownload(downloadInfo.getId(), new IRemoveDownloadCallable() {
                        @Override
                        public void onSuccess(int downloadId) {

                            DownloadManagerFactory.getDownloadManager().download(fileUrl, saveFilePath);
                        }

                        @Override
                        public void onFailed(int downloadId) {

                            Logger.i(TAG, " onFailed downloadId = " + downloadId, false);
                            toastInfor("文件下载失败!");
                        }
                    });
                }else{
                    // With no earlier record, the download starts directly. Its outcome arrives
                    // through downloadCallable.
                    DownloadManagerFactory.getDownloadManager().download(fileUrl, saveFilePath);
                }
                break;
            case R.id.commentBtn:   //进入评论
                // The rating layout is inflated with no parent view and handed to the popup that
                // shows it.
                View evaluateView = LayoutInflater.from(PhotoDetailActivity.this).inflate(R.layout.set_task_evaluate_layout, null);
                final TaskEvaluateMode evaluateMode = new TaskEvaluateMode(PhotoDetailActivity.this,evaluateView);
                evaluateMode.setmOnTaskEvaluateClickListener(new TaskEvaluateMode.OnTaskEvaluateClickListener() {
                    @Override
                    public void comfirm(float starNum) {
                        ScorePhotoReq req = new ScorePhotoReq();
                        // The star count is cut to an int before sending, so 3.5 stars is sent as
                        // a score of 3.
                        req.setScore((int)starNum);
                        PersonCenterManager.getInstance().scorePhoto(photoId, req, new IBaseUIListener() {
                            @Override
                            public void onSuccess(Serializable lstRsp) {
                                toastInfor("评分成功！");
                                // The popup is closed whether scoring succeeds or fails. Only
                                // success disables the button, so after a failure the user can
                                // rate again.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        evaluateMode.dismiss();
                                        commentBtn.setText("已评价");
                                        commentBtn.setTextColor(getResources().getColor(R.color.text_shallow_color));
                                        commentBtn.setBackgroundResource(R.drawable.grey_board_transpranet_bg);
                                        commentBtn.setEnabled(false);
                                    }
                                });
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                toastInfor("评分失败！");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        evaluateMode.dismiss();
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void cancle() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                evaluateMode.dismiss();
                            }
                        });
                    }
                });
                // Dims the activity's window to 0.4 alpha while the popup shows. The dismiss
                // listener set below puts it back to 1 on any dismissal.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.4f;
                getWindow().setAttributes(lp);
                evaluateMode.showAtLocation(evaluateView, Gravity.BOTTOM, 0, 0);
                evaluateMode.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                break;
        }
    }

    /**
     * Only success and error do anything here, and each shows a toast. The download id is never
     * checked, so any download the manager reports while the listener is registered produces a
     * toast.
     */
    IDownloadCallable downloadCallable = new IDownloadCallable() {
        @Override
        public void onDownloadInfoAdd(int downloadId) {

        }

        @Override
        public void onDownloadInfoRemove(int downloadId) {

        }

        @Override
        public void onDownloadStatusChanged(int downloadId, DownloadStatus downloadStatus) {

        }

        @Override
        public void onTotalLengthReceived(int downloadId, long fileLength) {

        }

        @Override
        public void onCurrentSizeChanged(int downloadId, double downloadpercent, long speed) {

        }

        @Override
        public void onDownloadSuccess(int downloadId) {

            // The toast names the download directory, not the file name.
            toastInfor("下载成功! 图片保存在:" + InternalStorageFileDirectory.download.getValue());
        }

        @Override
        public void onDownloadError(int downloadId, int errorCode, String errorMsg) {

            toastInfor("下载失败!");
        }
    };
}
