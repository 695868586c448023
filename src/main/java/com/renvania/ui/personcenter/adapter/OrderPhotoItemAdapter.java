/*
 * Shows an order's photos as a recycler list of images. onCreateItemViewHolder inflates one item
 * layout per holder, and ButterKnife fills that holder's image field through the binder class
 * above. onBindItemViewHolder then loads the photo at the given position into that image. The list
 * passed to the constructor is kept by reference, so bind reads whatever it holds at that moment.
 */
package com.renvania.ui.personcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.util.List;

public class OrderPhotoItemAdapter extends BaseWrapperRecyclerAdapter {
    private Context context;
    private List<PhotoDetailVo> photoDetailVoList;

    public OrderPhotoItemAdapter(Context context, List<PhotoDetailVo> photoDetailVoList) {
        this.context = context;
        this.photoDetailVoList = photoDetailVoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the parent does not apply the item layout's root layout
        // parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_order_photo_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position indexes photoDetailVoList directly, so it must be in range; List.get throws
        // otherwise.
        PhotoDetailVo photoDetailVo = photoDetailVoList.get(position);
        // The URL is the configurator prefix joined to the scaled path with no separator added, so
        // a prefix "X/" and a path "a.jpg" give "X/a.jpg".
        GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + photoDetailVo.getScaled_path(), viewHolder.itemPhotoImage);
    }


    /**
     * The constructor binds itemPhotoImage at once, so the field is set before any call to
     * onBindItemViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemPhotoImage)
        ImageView itemPhotoImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        void onItemClick();
    }
}
