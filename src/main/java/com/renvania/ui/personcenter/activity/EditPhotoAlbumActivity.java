/*
 * Lets the user edit an existing album's cover, name, location and shot time, or delete the album.
 * The album's details arrive as a serialized intent extra and fill the form. The edited values go
 * to PersonCenterManager.editAlbum under the album id from another extra. coverUrl and createTime
 * carry state between handlers: coverUrl starts as the current cover and is replaced by a cover
 * chosen in EditAlbumCoverActivity, while createTime follows the picker. The time panel is toggled
 * by tapping the time field and closed by its cancel and ok buttons.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.requestmodel.EditAlbumReq;
import com.renvania.logic.personcenter.response.MyAlbumsDetailRsp;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.widget.DatePickLayout;

import java.io.Serializable;

/**
 * 说明：编辑相册
 */
public class EditPhotoAlbumActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.allBack)
    ImageView allBack;
    @Bind(R.id.createAlbumSave)
    TextView createAlbumSave;
    @Bind(R.id.albumCover)
    ImageView albumCover;
    @Bind(R.id.editAlbumNameInput)
    EditText editAlbumNameInput;
    @Bind(R.id.editAlbumAddressInput)
    EditText editAlbumAddressInput;
    @Bind(R.id.editAlbumAddressRight)
    ImageView editAlbumAddressRight;
    @Bind(R.id.editAlbumTimeInput)
    TextView editAlbumTimeInput;
    @Bind(R.id.editAlbumTimeRight)
    ImageView editAlbumTimeRight;
    @Bind(R.id.createAlbumTitle)
    TextView createAlbumTitle;
    @Bind(R.id.editAlbumDelete)
    Button editAlbumDelete;
    @Bind(R.id.editAlbumdCover)
    TextView editAlbumdCover;
    @Bind(R.id.timePicker)
    DatePickLayout timePicker;
    @Bind(R.id.cancelText)
    TextView cancelText;
    @Bind(R.id.okText)
    TextView okText;
    @Bind(R.id.selectTimeLayout)
    LinearLayout selectTimeLayout;
    /**
     * Intent extra keys: ALBUM_ID names the album id string, and ALBUM_ITEM names the serialized
     * MyAlbumsDetailRsp read in onCreateFindView.
     */
    public static final String ALBUM_ID = "albumId";
    public static final String ALBUM_ITEM = "albumItem";

    /**
     * albumId is used by save, delete and the cover chooser. coverUrl is the cover path the save
     * request sends, and it stays unchanged unless a new cover comes back. createTime holds the
     * latest shot time shown.
     */
    private String albumId, coverUrl, createTime;

    private MyAlbumsDetailRsp myAlbumsDetailRsp;

    /**
     * Binds views, then reads the extras. A missing album item toasts, calls finish and returns
     * false before coverUrl is read. Every later method that reads myAlbumsDetailRsp relies on it
     * being non-null here.
     */
    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_create_photo_album_layout);
        ButterKnife.bind(this);
        albumId = getIntent().getStringExtra(ALBUM_ID);
        myAlbumsDetailRsp = (MyAlbumsDetailRsp) getIntent().getSerializableExtra(ALBUM_ITEM);
        if (myAlbumsDetailRsp == null) {
            toastInfor("传入参数为空!");
            finish();
            return false;
        }
        coverUrl = myAlbumsDetailRsp.getData().getCoverimg();
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {

        allBack.setOnClickListener(this);
        createAlbumSave.setOnClickListener(this);
        editAlbumDelete.setOnClickListener(this);
        editAlbumdCover.setOnClickListener(this);
        editAlbumTimeInput.setOnClickListener(this);
        okText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    /**
     * Fills the form from the album data, loading the cover from QTHttpUtil.getConfigurator()
     * followed by the stored cover path. The picker's start time is set only for a non-empty shot
     * time, so an empty one leaves the picker at its own default.
     */
    @Override
    protected void onCreateTaskAddView() {

        GlideUtils.loadRoundImageView(QTHttpUtil.getConfigurator() + myAlbumsDetailRsp.getData().getCoverimg(), albumCover);
        editAlbumNameInput.setText(myAlbumsDetailRsp.getData().getTitle());
        editAlbumAddressInput.setText(myAlbumsDetailRsp.getData().getScenic_spot());

        createTime = myAlbumsDetailRsp.getData().getShot_time();
        editAlbumTimeInput.setText(createTime);
        if (!TextUtils.isEmpty(createTime)) {
            timePicker.setStartTime(createTime);
        }
    }

    /**
     * Only resultCode is checked, so any RESULT_OK result is taken as a cover choice. Its "url"
     * extra becomes coverUrl and is loaded into albumCover the same way as the initial cover.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (resultCode) {

            case RESULT_OK: {
                Bundle extras = data.getExtras();
                coverUrl = extras.getString("url");
                GlideUtils.loadRoundImageView(QTHttpUtil.getConfigurator() + coverUrl, albumCover);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.allBack:
                finish();
                break;

            // Fields are checked in the order name, address, time, and the first empty one toasts
            // and breaks out without sending. TextUtils.isEmpty rejects only zero length, so a
            // name of "  " passes.
            case R.id.createAlbumSave:
                String name = editAlbumNameInput.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    toastInfor("相册名称不能为空!");
                    break;
                }

                String address = editAlbumAddressInput.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    toastInfor("拍摄地点不能为空!");
                    break;
                }

                String time = editAlbumTimeInput.getText().toString();
                if (TextUtils.isEmpty(time)) {
                    toastInfor("拍摄时间不能为空!");
                    break;
                }

                // The request takes the time from the text field, not from createTime, and the
                // cover from coverUrl, so an unchanged cover is resent as its original path.
                // Success toasts and closes the screen; failure toasts and keeps the form.
                EditAlbumReq editAlbumsReq = new EditAlbumReq();
                editAlbumsReq.setCoverimg_path(coverUrl);
                editAlbumsReq.setTitle(name);
                editAlbumsReq.setScenic_spot(address);
                editAlbumsReq.setShot_time(time);
                PersonCenterManager.getInstance().editAlbum(albumId, editAlbumsReq, new IBaseUIListener() {

                    @Override
                    public void onSuccess(Serializable serializable) {

                        toastInfor("修改成功!");
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                        toastInfor("修改失败!");
                    }
                });
                break;

            case R.id.editAlbumdCover:
                // Choosing a cover needs at least one photo; a null or empty list only toasts.
                // Otherwise EditAlbumCoverActivity gets the id and album data with request code
                // 100, and its answer lands in onActivityResult.
                if (myAlbumsDetailRsp.getData().getPhotos() == null || myAlbumsDetailRsp.getData().getPhotos().isEmpty()) {
                    toastInfor("照片为空，请先上传照片到影集");
                    break;
                }
                Intent i = new Intent(this, EditAlbumCoverActivity.class);
                i.putExtra("id", albumId);
                i.putExtra("item", myAlbumsDetailRsp.getData());
                startActivityForResult(i, 100);
                break;

            case R.id.editAlbumTimeInput:
                if (selectTimeLayout.getVisibility() == View.VISIBLE) {
                    selectTimeLayout.setVisibility(View.GONE);
                } else {
                    selectTimeLayout.setVisibility(View.VISIBLE);
                }
                break;

            // Delete first checks the network and stops with a toast when offline. On success the
            // activity finishes; on failure it stays open.
            case R.id.editAlbumDelete:
                if (!CommonUtils.checkNet(this)) {
                    toastInfor("网络连接异常!");
                    break;
                }
                PersonCenterManager.getInstance().delAlbumsItem(albumId, new IBaseUIListener() {
                    @Override
                    public void onSuccess(Serializable serializable) {

                        toastInfor("删除成功!");
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                        toastInfor("删除失败!");
                    }
                });
                break;

            case R.id.cancelText:
                selectTimeLayout.setVisibility(View.GONE);
                break;

            // Confirming copies the picker's current time into createTime and the time field, then
            // hides the panel. Cancel hides it and leaves both unchanged.
            case R.id.okText:
                createTime = timePicker.getCurrentTime();
                editAlbumTimeInput.setText(createTime);
                selectTimeLayout.setVisibility(View.GONE);
                break;
        }
    }
}
