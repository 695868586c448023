/*
 * Shows a popup in which the user rates a task with a StarBar and then confirms or cancels through
 * OnTaskEvaluateClickListener. The constructor inflates the layout, applies the base popup
 * attributes, wires both buttons and the star bar, and adds a touch handler that closes the popup
 * on touches outside the content. starNum holds the latest mark and is what the confirming click
 * sends. A listener must be set through setmOnTaskEvaluateClickListener before either button is
 * clicked.
 */
package com.renvania.ui.personcenter.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renvania.R;
import com.renvania.ui.personcenter.BasePopupWindow;

public class TaskEvaluateMode extends BasePopupWindow implements View.OnClickListener{
    private LayoutInflater layoutInflater;
    private View popupView;
    private RelativeLayout cancelBtn;
    private RelativeLayout nextBtn;
    private Context mContext;
    private StarBar starBar; //任务点评分
    /**
     * Stays 0 until the star bar reports a change, which is how the confirm click detects a
     * missing rating.
     */
    private float starNum; //任务点星星数量
    
    private OnTaskEvaluateClickListener mOnTaskEvaluateClickListener;
    
    public void setmOnTaskEvaluateClickListener(
			OnTaskEvaluateClickListener mOnTaskEvaluateClickListener) {
		this.mOnTaskEvaluateClickListener = mOnTaskEvaluateClickListener;
	}

    public TaskEvaluateMode(Context context,View marginView) {
    	super(marginView);
    	this.mContext = context;
    	initView();
    }
    
    private void initView(){
    	layoutInflater = LayoutInflater.from(mContext);
    	popupView = layoutInflater.inflate(R.layout.set_task_evaluate_layout, null);
    	setContentView(popupView);
    	setPopupAttribute(mContext);
    	cancelBtn = (RelativeLayout) popupView.findViewById(R.id.cancleRelativeLayout);
    	cancelBtn.setOnClickListener(this);
    	nextBtn = (RelativeLayout) popupView.findViewById(R.id.nextRelativeLayout);
    	nextBtn.setOnClickListener(this);
    	
    	starBar = (StarBar)popupView.findViewById(R.id.taskQualityNum);
    	starBar.setIntegerMark(true);
    	starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
			
			@Override
			public void onStarChange(float mark) {
				// Reads the mark back from the bar instead of using the mark argument.
				starNum = starBar.getStarMark();
			}
		});
		final View contentview = popupView.findViewById(R.id.rl_content);
		// Touches outside the content area close the popup
    	popupView.findViewById(R.id.backview).setOnTouchListener(new View.OnTouchListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				// A touch left of, right of, above or below the content bounds closes the popup.
				// For example, with content spanning x 40 to 680, a touch at x 20 dismisses it,
				// while a touch at x 300 inside the vertical range does not.
				if(event.getX()<contentview.getLeft()||event.getX()>contentview.getRight()||event.getY()>contentview.getBottom()||event.getY()<contentview.getTop()){
					dismiss();
				}
				// Returning false leaves the event unconsumed, so the touch still passes on to
				// other views.
				return false;
			}
		});
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This view confirms: a zero rating only shows a toast and keeps the popup open, otherwise
		// starNum goes to comfirm. The popup is not dismissed here in either case.
		case R.id.cancleRelativeLayout:
			if(starNum == 0){
				Toast.makeText(mContext, "请输入评分", Toast.LENGTH_SHORT).show();
			} else {
				mOnTaskEvaluateClickListener.comfirm(starNum);
			}
			break;
		// This view reports cancle to the listener without looking at the rating.
		case R.id.nextRelativeLayout:
			mOnTaskEvaluateClickListener.cancle();
			break;
		}
	}
	
	public interface OnTaskEvaluateClickListener {

		void cancle();
	
		void comfirm(float num);

	}
}
