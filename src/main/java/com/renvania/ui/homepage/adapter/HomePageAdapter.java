/*
 * Fills a RecyclerView with home-page recommendation cards from a list of HomePageRecommendVo and
 * reports taps to a listener the caller supplies. onCreateItemViewHolder inflates one row layout
 * and lets ViewHolder bind its views. onBindItemViewHolder picks the item for a position, loads
 * its picture and text, and switches between two row styles by the item's otype. The list is kept
 * by reference, not copied, so changes the caller makes to it show up on the next bind.
 */
package com.renvania.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.homepage.vo.HomePageRecommendVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.util.List;

public class HomePageAdapter extends BaseWrapperRecyclerAdapter {
    private Context context;
    private List<HomePageRecommendVo> recommendVoList;
    private OnItemClickListener listener;

    public HomePageAdapter(Context context,List<HomePageRecommendVo> recommendVoList,OnItemClickListener listener){
        this.context = context;
        this.recommendVoList = recommendVoList;
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_homepage_item_layout,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        HomePageRecommendVo recommendVo;
        // A nonzero header count shifts positions by one. With a header, adapter position 1 reads
        // list index 0; without one, position 1 reads index 1.
        if (getHeaderCount() != 0){
            recommendVo = recommendVoList.get(position - 1);
        }else {
            recommendVo = recommendVoList.get(position);
        }
        itemHolder.homepageItemTitle.setText(recommendVo.getPreftext());
        // The item's image path is appended to the string from QTHttpUtil.getConfigurator() to
        // form the address that is loaded as a rounded image.
        GlideUtils.loadRoundImageView(QTHttpUtil.getConfigurator() + recommendVo.getPrettyimg(),itemHolder.homepageItemPic);
        // Album items hide the time, address and divider and show the author block with avatar and
        // nickname; every other otype, including null, does the opposite. INVISIBLE keeps the
        // hidden views' space, so both styles keep the same row layout. Each branch sets all four
        // visibilities because a holder may be reused for an item of either kind.
        if ("album".equals(recommendVo.getOtype())){
           itemHolder.homepageItemTime.setVisibility(View.INVISIBLE);
           itemHolder.homepageItemAdddress.setVisibility(View.INVISIBLE);
           itemHolder.homepageItemLine.setVisibility(View.INVISIBLE);
           itemHolder.homepageItemAuthorLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadHeadImage(context,
                    QTHttpUtil.getConfigurator() + recommendVo.getExtra().getCamerist_icon(),
                    itemHolder.homepageItemAuthorImage);
            itemHolder.homepageItemAuthorName.setText(recommendVo.getExtra().getCamerist_nickname());
        }else {
            itemHolder.homepageItemTime.setVisibility(View.VISIBLE);
            itemHolder.homepageItemAdddress.setVisibility(View.VISIBLE);
            itemHolder.homepageItemLine.setVisibility(View.VISIBLE);
            itemHolder.homepageItemAuthorLayout.setVisibility(View.INVISIBLE);
            itemHolder.homepageItemTime.setText(recommendVo.getExtra().getMtime());
            itemHolder.homepageItemAdddress.setText(recommendVo.getExtra().getRegion());
        }
        // A new click listener is set on every bind and replaces the one from the holder's
        // previous item, so a tap reports the item last bound to this row.
        itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener !=null){
                    listener.onItemClick(recommendVo);
                }
            }
        });


    }
    /**
     * Receives the recommendation whose row was tapped; the adapter ignores taps when no listener
     * was given.
     */
    public interface OnItemClickListener{
        void onItemClick(HomePageRecommendVo homePageRecommendVo);
    }
    /**
     * Holds the views of one row. ButterKnife fills the annotated fields in the constructor, so
     * they are non-null once the holder exists.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rootView)
        FrameLayout rootView;
        @Bind(R.id.homepageItemPic)
        ImageView homepageItemPic;
        @Bind(R.id.homepageItemTitle)
        TextView homepageItemTitle;
        @Bind(R.id.homepageItemTime)
        TextView homepageItemTime;
        @Bind(R.id.homepageItemAdddress)
        TextView homepageItemAdddress;
        @Bind(R.id.homepageItemAuthorImage)
        ImageView homepageItemAuthorImage;
        @Bind(R.id.homepageItemAuthorName)
        TextView homepageItemAuthorName;
        @Bind(R.id.homepageItemLine)
        ImageView homepageItemLine;
        @Bind(R.id.homepageItemAuthorLayout)
        LinearLayout homepageItemAuthorLayout;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
