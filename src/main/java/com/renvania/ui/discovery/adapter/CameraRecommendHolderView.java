/*
 * Renders one page of a banner-style pager that holds up to four camera-man entries. createView
 * inflates the page layout and keeps it in pageView, and UpdateUI later looks up each slot's views
 * inside that page, so createView must run before UpdateUI on the same instance. Each filled slot
 * gets an avatar, a name, a city and a click listener that opens CameraManDetailActivity with the
 * entry's id under the key uid. Only indices 0 to 3 of data are read, so entries after the fourth
 * are never shown.
 */
package com.renvania.ui.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvania.R;
import com.renvania.logic.discovery.vo.CameraManVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.convenientbanner.holder.Holder;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.discovery.activity.CameraManDetailActivity;

import java.util.List;

public class CameraRecommendHolderView implements Holder<List<CameraManVo>> {

    /**
     * UpdateUI reads slot views from whichever page createView inflated last on this instance, so
     * an instance is tied to a single page view.
     */
    private View pageView;


    @Override
    public View createView(Context context) {
        // Inflated with no parent, so layout_ attributes on the root of the page layout are not
        // applied here.
        pageView = View.inflate(context, R.layout.camearman_recommend_page_layout, null);
        return pageView;
    }


    /**
     * position is not read; what each slot shows comes only from data and from the page held in
     * pageView.
     */
    @Override
    public void UpdateUI(Context context, int position, List<CameraManVo> data) {
        // Slot n (1 to 4) is filled from data.get(n - 1) only when size >= n. The four blocks run
        // one after another and each checks size on its own. For example, with 2 entries, slots 1
        // and 2 are filled and the else parts of the size >= 3 and size >= 4 blocks both run; each
        // else part shows a slot only when size reaches it, so slots 3 and 4 end hidden. A null
        // list throws here. A slot's address shows when its city is set.
        int size = data.size();
        if (size >= 1) {
            View itemView = pageView.findViewById(R.id.itemLayout1);
            ImageView headImage = (ImageView) pageView.findViewById(R.id.cameramanHead1);
            TextView nameText = (TextView) pageView.findViewById(R.id.camearmanName1);
            TextView addressText = (TextView) pageView.findViewById(R.id.camearmanAddress1);

            GlideUtils.loadHeadImage(context,QTHttpUtil.getConfigurator()+data.get(0).getIcon(),headImage);
            nameText.setText(data.get(0).getNickname());
            addressText.setText(data.get(0).getCity());
            // The city's visibility is set in both branches, so a page filled again does not keep
            // the state left by the previous call.
            if (!TextUtils.isEmpty(data.get(0).getCity())) {
                addressText.setVisibility(View.VISIBLE);
            } else {
                addressText.setVisibility(View.GONE);
            }
            // The listener captures this entry and replaces any listener set on the slot by an
            // earlier call.
            itemView.setOnClickListener(new OnItemClickListener(data.get(0)));
        } else {
            pageView.findViewById(R.id.itemLayout2).setVisibility(View.GONE);
            pageView.findViewById(R.id.itemLayout3).setVisibility(View.GONE);
            pageView.findViewById(R.id.itemLayout4).setVisibility(View.GONE);

        }

        if (size >= 2 ) {
            View itemView = pageView.findViewById(R.id.itemLayout2);
            ImageView headImage = (ImageView) pageView.findViewById(R.id.cameramanHead2);
            TextView nameText = (TextView) pageView.findViewById(R.id.camearmanName2);
            TextView addressText = (TextView) pageView.findViewById(R.id.camearmanAddress2);

            GlideUtils.loadHeadImage(context,QTHttpUtil.getConfigurator()+data.get(1).getIcon(),headImage);
            nameText.setText(data.get(1).getNickname());
            addressText.setText(data.get(1).getCity());
            if (!TextUtils.isEmpty(data.get(1).getCity())) {
                addressText.setVisibility(View.VISIBLE);
            } else {
                addressText.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new OnItemClickListener(data.get(1)));
        } else {
            // Inside this else, size is below 2, so the test always yields GONE; slots 3 and 4 go
            // GONE as well.
            pageView.findViewById(R.id.itemLayout2).setVisibility(size >= 2 ? View.VISIBLE : View.GONE);
            pageView.findViewById(R.id.itemLayout3).setVisibility(View.GONE);
            pageView.findViewById(R.id.itemLayout4).setVisibility(View.GONE);

        }

        if (size >= 3) {
            View itemView = pageView.findViewById(R.id.itemLayout3);
            ImageView headImage = (ImageView) pageView.findViewById(R.id.cameramanHead3);
            TextView nameText = (TextView) pageView.findViewById(R.id.camearmanName3);
            TextView addressText = (TextView) pageView.findViewById(R.id.camearmanAddress3);

            GlideUtils.loadHeadImage(context,QTHttpUtil.getConfigurator()+data.get(2).getIcon(),headImage);

            nameText.setText(data.get(2).getNickname());
            addressText.setText(data.get(2).getCity());

            if (!TextUtils.isEmpty(data.get(2).getCity())) {
                addressText.setVisibility(View.VISIBLE);
            } else {
                addressText.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new OnItemClickListener(data.get(2)));
        } else {
            // Here size is below 3. With size exactly 2 this sets slot 2 VISIBLE, which brings
            // back a slot that an earlier call on a shorter list had hidden.
            pageView.findViewById(R.id.itemLayout2).setVisibility(size >= 2 ? View.VISIBLE : View.GONE);
            pageView.findViewById(R.id.itemLayout3).setVisibility(size >= 3 ? View.VISIBLE : View.GONE);
            pageView.findViewById(R.id.itemLayout4).setVisibility(View.GONE);

        }

        if  (size >= 4 ) {

            View itemView = pageView.findViewById(R.id.itemLayout4);
            ImageView headImage = (ImageView) pageView.findViewById(R.id.cameramanHead4);
            TextView nameText = (TextView) pageView.findViewById(R.id.camearmanName4);
            TextView addressText = (TextView) pageView.findViewById(R.id.camearmanAddress4);

            GlideUtils.loadHeadImage(context,QTHttpUtil.getConfigurator()+data.get(3).getIcon(),headImage);
            nameText.setText(data.get(3).getNickname());
            addressText.setText(data.get(3).getCity());
            if (!TextUtils.isEmpty(data.get(3).getCity())) {
                addressText.setVisibility(View.VISIBLE);
            } else {
                addressText.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new OnItemClickListener(data.get(3)));
        } else {
            // This is the only block that can set slot 4 VISIBLE; for size 3 it leaves slots 2 and
            // 3 VISIBLE and slot 4 GONE. When size is 4 or more this block is skipped, and in that
            // call no block sets the visibility of slots 2 to 4.
            pageView.findViewById(R.id.itemLayout2).setVisibility(size >= 2 ? View.VISIBLE : View.GONE);
            pageView.findViewById(R.id.itemLayout3).setVisibility(size >= 3 ? View.VISIBLE : View.GONE);
            pageView.findViewById(R.id.itemLayout4).setVisibility(size >= 4 ? View.VISIBLE : View.GONE);
        }

    }


    /**
     * Holds one slot's entry so a tap knows which id to send.
     */
    class OnItemClickListener implements View.OnClickListener {

        private CameraManVo cameraManVo;

        public OnItemClickListener(CameraManVo cameraManVo) {
            this.cameraManVo = cameraManVo;
        }

        @Override
        public void onClick(View v) {
            // Both the intent's source and the launch go through BaseActivity.getLastActivity(),
            // not the Context given to UpdateUI. The id travels as the extra named uid.
            Intent intent = new Intent(BaseActivity.getLastActivity(),
                    CameraManDetailActivity.class);
            intent.putExtra("uid", cameraManVo.getId());
            BaseActivity.getLastActivity().startActivity(intent);

        }
    }
}
