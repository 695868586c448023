/*
 * Lists recommended scenic spots as RecyclerView rows under a wrapper adapter that can add header
 * rows. Each row loads the spot's picture from the configured server prefix plus its image path,
 * and shows its text. A tap reports the row's data object to the listener passed in.
 */
package com.renvania.ui.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.discovery.vo.ScenicDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.util.List;

public class ScenicRecommendItemAdapter extends BaseWrapperRecyclerAdapter {
    private Context context;
    private List<ScenicDetailVo> scenicDetailVoList;
    private OnItemClickListener listener;

    public ScenicRecommendItemAdapter(Context context, List<ScenicDetailVo> scenicDetailVoList, OnItemClickListener listener) {
        this.context = context;
        this.scenicDetailVoList = scenicDetailVoList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the row root's own layout width and height attributes are not
        // applied when it is inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_scene_recommend_item_layout, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ScenicDetailVo scenicDetailVo;
        // Any header at all shifts the data by exactly one. For example, with a header, adapter
        // position 1 reads list index 0. A second header would still subtract only one.
        if (getHeaderCount() != 0) {
            scenicDetailVo = scenicDetailVoList.get(position - 1);
        } else {
            scenicDetailVo = scenicDetailVoList.get(position);
        }

        // The image path is appended to the configurator value, so it must be relative to that
        // prefix.
        GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + scenicDetailVo.getPrettyimg(), viewHolder.itemSceneImage);
        viewHolder.itemSceneName.setText(scenicDetailVo.getPreftext());
        // The click listener is replaced on every bind, so a recycled row always reports the item
        // it currently shows.
        final ScenicDetailVo vo = scenicDetailVo;
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(vo);
                }
            }
        });
    }

    /**
     * ButterKnife fills these package-visible fields from the inflated row in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rootView)
        LinearLayout rootView;
        @Bind(R.id.itemSceneImage)
        ImageView itemSceneImage;
        @Bind(R.id.itemSceneName)
        TextView itemSceneName;
        @Bind(R.id.itemSceneNameEnglish)
        TextView itemSceneNameEnglish;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the data object of the tapped row. The adapter skips the call when no listener was
     * given.
     */
    public interface OnItemClickListener {
        public void onItemClick(ScenicDetailVo scenicDetailVo);
    }
}
