/*
 * Shows a popup with photo, album and cancel buttons over a background layer. A tap on the photo
 * or album button reports its code to the caller's listener and then closes the popup. A tap on
 * cancel or the background only closes it.
 */
package com.renvania.ui.personcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.renvania.R;

public class PhotoMode extends BasePopupWindow implements View.OnClickListener{
	private Context mContext;
	private OnPublicCommentClickListener mListener;

	private LayoutInflater layoutInflater;
	private Button cancelBtn;
	private Button photoBtn;
	private Button albumBtn;
	private View popupView;
	/**
	 * 背景图
	 */
	private RelativeLayout backgroundLayout;

	/**
	 * The listener is called for photo and album taps without a null check, so a caller must
	 * supply one.
	 */
	public PhotoMode(Context context, View parent,
			OnPublicCommentClickListener listener) {
		super(parent);
		mContext = context;
		mListener = listener;
		initView();
	}

	private void initView() {
		layoutInflater = LayoutInflater.from(mContext);
		popupView = layoutInflater.inflate(R.layout.personal_photo_select,
				null);
		// The content view is set before setPopupAttribute runs, and the button lookups depend on
		// popupView being inflated first.
		setContentView(popupView);
		setPopupAttribute(mContext);

		cancelBtn = (Button) popupView.findViewById(R.id.cancel_btn);
		cancelBtn.setOnClickListener(this);
		photoBtn = (Button) popupView.findViewById(R.id.photo_btn);
		photoBtn.setOnClickListener(this);
		albumBtn = (Button) popupView.findViewById(R.id.album_btn);
		albumBtn.setOnClickListener(this);

		backgroundLayout = (RelativeLayout) popupView
				.findViewById(R.id.background);
		// Making the background clickable lets a tap outside the buttons dismiss the popup like
		// cancel does.
		backgroundLayout.setOnClickListener(this);

	}

	public interface OnPublicCommentClickListener {
		public void onClick(String selectType);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.background:
		case R.id.cancel_btn:
			dismiss();
			break;
		case R.id.photo_btn:
			// The photo button reports "1" and the album button "2". In both cases the listener is
			// called before the popup is dismissed.
			mListener.onClick("1");
			dismiss();
			break;
		case R.id.album_btn:
			mListener.onClick("2");
			dismiss();
			break;

		}
	}



}
