/*
 * Shows a track's photos as RecyclerView rows, one image per row. Each image is loaded with
 * rounded corners from the configured server prefix plus the photo's scaled path. Tapping the
 * image passes that photo's data object to the listener given at construction.
 */
package com.renvania.ui.discovery.adapter;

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

public class TrackPhotoItemAdapter extends BaseWrapperRecyclerAdapter {
    private Context context;
    private List<PhotoDetailVo> photoDetailVoList;
    private OnItemClickListener onItemClickListener;

    public TrackPhotoItemAdapter(Context context, List<PhotoDetailVo> photoDetailVoList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.photoDetailVoList = photoDetailVoList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the row root's own layout width and height attributes are not
        // applied when it is inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_track_photo_item_layout, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The position is used directly as the list index, with no header offset.
        final PhotoDetailVo photoDetailVo = photoDetailVoList.get(position);
        // The scaled path is appended to the configurator prefix to form the address that is
        // loaded into the image view.
        GlideUtils.loadRoundImageView(QTHttpUtil.getConfigurator() + photoDetailVo.getScaled_path(), viewHolder.itemPhotoImage);
        // Only the image itself takes the tap, not the whole row. The final local ties each rebind
        // to its current photo.
        viewHolder.itemPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(photoDetailVo);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemPhotoImage)
        ImageView itemPhotoImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gets the photo behind the tapped image. Calls are skipped while the listener is null.
     */
    public interface OnItemClickListener {
        public void onClickItem(PhotoDetailVo photoDetailVo);
    }
}
