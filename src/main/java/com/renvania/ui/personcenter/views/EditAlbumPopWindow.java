/*
 * Builds a small fixed-size popup menu for one album with two entries. One entry opens
 * EditPhotoAlbumActivity with the album id and its detail response; the other sends a photo-edit
 * notification through UINofityFactory. The constructor inflates the layout and creates the
 * PopupWindow, so every show and dismiss method works on that one window, and each entry closes
 * the popup after acting.
 */
package com.renvania.ui.personcenter.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvania.R;
import com.renvania.logic.personcenter.response.MyAlbumsDetailRsp;
import com.renvania.logic.uinotify.UINofityFactory;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.personcenter.activity.EditPhotoAlbumActivity;

public class EditAlbumPopWindow implements View.OnClickListener {

	private static final String TAG = "EditAlbumPopWindow";
	private Activity mActivity;
	private PopupWindow popupWindow;
	
	private View contentView;
	private TextView editText,manager;
	private String albumId;
	private MyAlbumsDetailRsp myAlbumsDetailRsp;
	
	public EditAlbumPopWindow(Activity mActivity,String albumId,MyAlbumsDetailRsp myAlbumsDetailRsp) {
		this.mActivity = mActivity;
		this.albumId = albumId;
		this.myAlbumsDetailRsp = myAlbumsDetailRsp;
		initViews();
	}

	private void initViews() {
		contentView = View.inflate(mActivity, R.layout.edit_album_popwindow_layout, null);
		editText = (TextView) contentView.findViewById(R.id.editAlbum);
		manager = (TextView) contentView.findViewById(R.id.managerPhoto);
		editText.setOnClickListener(this);
		manager.setOnClickListener(this);
		
		// Width and height come from dimension resources converted to pixels, so the popup does
		// not size itself to its content.
		int w = mActivity.getResources().getDimensionPixelSize(R.dimen.height_94dp);
		int h = mActivity.getResources().getDimensionPixelSize(R.dimen.height_60dp);
		popupWindow = new PopupWindow(contentView,w, h);
		// Being focusable with a non-null background lets the window close on an outside touch or
		// the back key.
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.editAlbum:
			Intent intent = new Intent(mActivity,EditPhotoAlbumActivity.class);
			intent.putExtra("albumId", albumId);
			intent.putExtra("albumItem", myAlbumsDetailRsp);
			// The activity is started from BaseActivity.getLastActivity(); mActivity is used only
			// to build the intent.
			BaseActivity.getLastActivity().startActivity(intent);
			popupWindow.dismiss();
			break;
		case R.id.managerPhoto:
			UINofityFactory.getInstance().entryPhotoEditNotify("1");
			popupWindow.dismiss();
			break;
			
		}
	}
	public void show(View parent, int x, int y) {
		popupWindow.showAsDropDown(parent, x, y);
	}
	/**
	 * Unlike show, places the popup relative to the parent's window, with x and y as offsets from
	 * its bottom-left corner.
	 */
	public void showAtLocation(View parent, int x, int y) {
		popupWindow.showAtLocation(parent, Gravity.LEFT|Gravity.BOTTOM, x, y);
	}

	public void show(View parent) {
		popupWindow.showAsDropDown(parent);
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	/**
	 * Does nothing if the popup is not showing, so it can be called more than once.
	 */
	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

}
