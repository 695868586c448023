/*
 * Lists photos with an image, ID, city and price per row, and reports taps on a row to a listener.
 * onCreateItemViewHolder inflates the row and ButterKnife binds its five views.
 * onBindItemViewHolder fills those views from the photo at that position and attaches a click
 * handler. getItemCount reports the size of the list passed to the constructor, which is kept by
 * reference.
 */
package com.renvania.ui.personcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.util.List;

public class PhotoListItemAdapter extends BaseWrapperRecyclerAdapter {
    private Context context;
    private List<PhotoDetailVo> photoDetailVoList;
    /**
     * This may be null; clicks are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public PhotoListItemAdapter(Context context, List<PhotoDetailVo> photoDetailVoList,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.photoDetailVoList = photoDetailVoList;
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.photolist_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The variable is final so the click handler below can capture the photo for this row.
        final PhotoDetailVo photoDetailVo = photoDetailVoList.get(position);
        viewHolder.photoId.setText("照片ID:" + photoDetailVo.getId());
        viewHolder.photoAddress.setText("拍摄地点:" + photoDetailVo.getCity());
        // The price is formatted to two decimals in the default locale, so 12.5 shows as "￥12.50".
        viewHolder.photoPrice.setText("￥" + String.format("%.2f",photoDetailVo.getPrice()));
        GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + photoDetailVo.getScaled_path(), viewHolder.photoImage);
        // A new handler is set on each bind and replaces the old one. A recycled row therefore
        // reports the photo it now shows.
        viewHolder.rootItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(photoDetailVo);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so an empty list shows no rows, and a null list
        // throws here.
        return photoDetailVoList.size();
    }


    /**
     * ButterKnife.bind in the constructor fills all five annotated fields through the binder class
     * above.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rootItem)
        RelativeLayout rootItem;
        @Bind(R.id.photoImage)
        ImageView photoImage;
        @Bind(R.id.photoId)
        TextView photoId;
        @Bind(R.id.photoPrice)
        TextView photoPrice;
        @Bind(R.id.photoAddress)
        TextView photoAddress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public  interface OnItemClickListener{
        void onItemClick(PhotoDetailVo photoDetailVo);
    }
}
