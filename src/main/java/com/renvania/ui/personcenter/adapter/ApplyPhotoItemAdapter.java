/*
 * Shows the photos of an application in a grid and turns taps into listener calls for adding or
 * deleting a photo. The caller owns the list and passes the same instance in; onBindItemViewHolder
 * reads it by position and getItemCount reads its size. A bound row is either the add tile or a
 * photo. Because holders are recycled, every branch sets the image, the badge visibility and the
 * click listeners again.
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

import java.util.Collections;
import java.util.List;

/**
 * Photos of a photographer application. An item without id is the "add" tile; every other item
 * shows its thumbnail with a delete badge. With isNew "0" (read-only) no badge is shown.
 */
public class ApplyPhotoItemAdapter extends BaseWrapperRecyclerAdapter {
    private Context context;
    private List<PhotoDetailVo> photoDetailVoList;
    /**
     * Only the exact value "0" hides the delete badges; any other value, null included, shows
     * them.
     */
    private String isNew;
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnItemClickListener listener;

    public ApplyPhotoItemAdapter(Context context, List<PhotoDetailVo> photoDetailVoList, String isNew, OnItemClickListener listener) {
        this.context = context;
        this.photoDetailVoList = photoDetailVoList;
        this.isNew = isNew;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.apply_photo_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position indexes the caller's list directly, so the add tile sits wherever its
        // id-less item is placed in that list.
        final PhotoDetailVo photoDetailVo = photoDetailVoList.get(position);
        if (photoDetailVo.getId() == null) {
            // Setting the placeholder resource replaces any photo that an earlier bind loaded into
            // this recycled view.
            viewHolder.photoImage.setImageResource(R.drawable.apply_add_photo);
            viewHolder.deleteImage.setVisibility(View.GONE);
            // Only the add tile's image is clickable, and a tap there only asks the listener to
            // start adding.
            viewHolder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddItem();
                    }
                }
            });
        } else {
            // The full address is QTHttpUtil.getConfigurator() with the item's scaled path
            // appended, and GlideUtils loads it into the thumbnail.
            GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + photoDetailVo.getScaled_path(), viewHolder.photoImage);
            // The listener is removed because a recycled holder may still carry the add tile's
            // listener, which would fire onAddItem when a real photo is tapped.
            viewHolder.photoImage.setOnClickListener(null);
            viewHolder.deleteImage.setVisibility("0".equals(isNew) ? View.GONE : View.VISIBLE);
            viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The callback receives the item itself, captured at bind time, rather
                        // than a position that could shift after a removal.
                        listener.onDeleteItem(photoDetailVo);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the add tile, because it is an ordinary item of the same list.
        return photoDetailVoList.size();
    }

    /**
     * Keeps the base list in step with the caller's list, which already holds the item.
     */
    public void append(PhotoDetailVo item) {
        // The item is wrapped in a one-element list because appendToList takes a list.
        appendToList(Collections.singletonList(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.photoImage)
        ImageView photoImage;
        @Bind(R.id.deleteImage)
        ImageView deleteImage;

        ViewHolder(View view) {
            super(view);
            // Fills photoImage and deleteImage through the matching ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onDeleteItem(PhotoDetailVo item);

        void onAddItem();
    }
}
