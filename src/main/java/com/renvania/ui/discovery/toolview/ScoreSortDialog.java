/*
 * Offers a choice between two score sort orders, low-to-high and high-to-low, as a small dialog.
 * The current user's stored sort value decides which option starts highlighted. A tap passes the
 * sort key to the listener, then re-colours the options and dismisses on the UI thread.
 */
package com.renvania.ui.discovery.toolview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvania.R;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.vo.User;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.window.BaseDialog;

public class ScoreSortDialog extends BaseDialog implements View.OnClickListener {

    private User curUser;
    private TextView toLowText;
    private TextView toHighText;

    private OnItemSelectListener onItemSelectListener;

    public TextView getToLowText() {
        return toLowText;
    }

    public TextView getToHighText() {
        return toHighText;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public ScoreSortDialog(Context context) {
        super(context);
    }

    public ScoreSortDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.findcamera_score_sort_select);

        toLowText = (TextView) findViewById(R.id.toLowSort);
        toHighText = (TextView) findViewById(R.id.toHighSort);

        // A current user must exist here, because its sort value is read right away.
        curUser = UserFactory.getInstance().getCurrentUser();

        // Sort value 0 gives the colours that a to-high tap leaves, and 1 gives those of a to-low
        // tap. Any other value keeps the colours from the layout.
        if (curUser.getSort() == 0) {
            toLowText.setTextColor(getContext().getResources().getColor(R.color.black));
            toHighText.setTextColor(getContext().getResources().getColor(R.color.blue_text));
        } else if (curUser.getSort() == 1) {
            toLowText.setTextColor(getContext().getResources().getColor(R.color.blue_text));
            toHighText.setTextColor(getContext().getResources().getColor(R.color.black));
        }

        return true;
    }

    @Override
    protected boolean onCreateAddListener(Bundle savedInstanceState) {
        toLowText.setOnClickListener(this);
        toHighText.setOnClickListener(this);
        return true;
    }

    @Override
    protected boolean onCreateInitData(Bundle savedInstanceState) {
        return true;
    }

    /**
     * The listener runs first with the key, "-score" for to-low and "score" for to-high. Nothing
     * here stores the choice on the user, so the colours shown when the dialog opens next follow
     * whatever getSort returns then.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toLowSort:
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect("-score");
                }
                // The update goes through the most recent activity. When onClick already runs on
                // the UI thread, runOnUiThread runs the block at once.
                BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toLowText.setTextColor(getContext().getResources().getColor(R.color.blue_text));
                        toHighText.setTextColor(getContext().getResources().getColor(R.color.black));
                        dismiss();
                    }
                });
                break;
            case R.id.toHighSort:
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect("score");
                }
                BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toLowText.setTextColor(getContext().getResources().getColor(R.color.black));
                        toHighText.setTextColor(getContext().getResources().getColor(R.color.blue_text));
                        dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Gets the chosen sort key string. Taps still re-colour and dismiss when no listener is set.
     */
    public interface OnItemSelectListener {
        public void onItemSelect(String str);
    }
}
