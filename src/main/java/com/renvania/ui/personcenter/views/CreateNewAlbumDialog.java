/*
 * Shows a dialog that reads an album name, checks that it is not empty and that the network is
 * reachable, then asks PersonCenterManager to create the album and closes itself. BaseDialog
 * drives setup through onCreateFindView and then onCreateAddListener, which needs the buttons
 * found in the first step. The optional OnNewAlbumCreateListener is told only when the manager
 * reports success.
 */
package com.renvania.ui.personcenter.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.window.BaseDialog;

import java.io.Serializable;

public class CreateNewAlbumDialog extends BaseDialog implements View.OnClickListener {
	private EditText inputNameEdit;
	private Button okBtn, cancelBtn;
	private OnNewAlbumCreateListener onNewAlbumCreateListener;
	/**
	 * Called after a successful create so the owner can refresh; it carries no album data.
	 */
	public interface OnNewAlbumCreateListener{
		public void createStatus();
	}
	public CreateNewAlbumDialog(Context context,OnNewAlbumCreateListener onNewAlbumCreateListener) {
		super(context);
		this.onNewAlbumCreateListener = onNewAlbumCreateListener;
	}

	/**
	 * This constructor leaves the listener null, so a successful create only shows a toast.
	 */
	public CreateNewAlbumDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected boolean onCreateFindView(Bundle savedInstanceState) {
		setContentView(R.layout.create_new_album_dialog);
		inputNameEdit = ((EditText) findViewById(R.id.inputAlbumName));
		okBtn = (Button) findViewById(R.id.okBtn);
		cancelBtn = (Button) findViewById(R.id.cancelBtn);
		return true;
	}

	@Override
	protected boolean onCreateAddListener(Bundle savedInstanceState) {
		okBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		return true;
	}

	@Override
	protected boolean onCreateInitData(Bundle savedInstanceState) {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.okBtn:
			final String title = inputNameEdit.getText().toString();
			// The checks run in order: an empty name or no network shows a toast and leaves the
			// dialog open for another try.
			if (TextUtils.isEmpty(title)) {
				BaseActivity.getLastActivity().toastInfor("输入标题为空!");
				return;
			}
			if (!CommonUtils.checkNet(getContext())) {
				BaseActivity.getLastActivity().toastInfor("网络连接异常!");
				return;
			}
			PersonCenterManager.getInstance().createNewAlbum(title,
					new IBaseUIListener() {

						@Override
						public void onSuccess(Serializable data) {
							BaseActivity.getLastActivity().toastInfor("创建成功!");
							if(onNewAlbumCreateListener != null){
								onNewAlbumCreateListener.createStatus();
							}
						}

						@Override
						public void onFailed(int code, String msg) {
							BaseActivity.getLastActivity().toastInfor("创建失败!"+msg);
						}
					});
			// The dialog closes as soon as the request is sent, not when it finishes, so both
			// callbacks report through the last activity's toast rather than through this dialog.
			dismiss();
			break;
		case R.id.cancelBtn:
			dismiss();
			break;
		}

	}
}
