/*
 * Shows a list of PhotoDetailVo entries as photo rows in a RecyclerView wrapper that may add a
 * header row. Each bound row loads its scaled image with Glide and draws a selection icon whose
 * look and tag follow the item's selected flag. In edit mode "1" a tap flips that flag, updates
 * selectedVoList and reports the list. In mode "0" a tap opens a detail screen for the photo's id.
 * setEditMode and allSelectMode rewrite every flag and the selection list together, then redraw
 * all rows.
 */
package com.renvania.ui.recognition.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.renvania.R;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;
import com.renvania.ui.personcenter.activity.AlbumPhotoDetailActivity;
import com.renvania.ui.recognition.PhotoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoItemAdapter extends BaseWrapperRecyclerAdapter{

    /**
     * Backing data, held by reference. Each item's selected flag is read on bind and written by
     * taps, setEditMode and allSelectMode.
     */
    private List<PhotoDetailVo> photoDetailVoList;
    private OnSelectedListListener onSelectedListListener;

    /**
     * Items the user has selected, in the order they were tapped. This same list object is passed
     * to onSelectedListListener each time, so the listener also sees later changes.
     */
    private List<PhotoDetailVo> selectedVoList;
    private Context context;

    public static final String OUT_SELECT_EDIT = "0";  //非编辑模式
    public static final String IN_SELECT_EDIT = "1";   //可选择编辑模式

    private String editMode  = OUT_SELECT_EDIT;

    private boolean isAtAlbum = false;
    //浏览图片的类型
    //isAtAlbum == true 相册里面的图片查看
    //isAtAlbum == false 识别后的图片查看

    private OnItemClickListener onItemClickListener; //图片的item点击监听

    public PhotoItemAdapter(Context context,boolean isAtAlbum, List<PhotoDetailVo> photoDetailVoList,
                            OnSelectedListListener onSelectedListListener) {
        super();
        this.context = context;
        this.isAtAlbum = isAtAlbum;
        this.photoDetailVoList = photoDetailVoList;
        this.onSelectedListListener = onSelectedListListener;

        selectedVoList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_recognition_myphoto_item_layout,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final PhotoDetailVo photoDetailVo;
        // Position counts the header row, so one is subtracted when the base adapter reports any
        // header. With a header, position 1 reads list item 0; without one, it reads item 1.
        if(getHeaderCount() != 0) {
            photoDetailVo = photoDetailVoList.get(position - 1);
        }else{
            photoDetailVo = photoDetailVoList.get(position);
        }
        // The URL is the QTHttpUtil.getConfigurator() value followed by the scaled path. The
        // custom target changes the scale type as the load moves through its stages.
        Glide.with(context).load(QTHttpUtil.getConfigurator() + photoDetailVo.getScaled_path())
                .asBitmap()
                .centerCrop()
                .into(new MyBitmapImageViewTarget(viewHolder.itemPhotoImage));

        //根据编辑模式 设置选择Icon加载
        if(OUT_SELECT_EDIT.equals(editMode)){
            // Outside edit mode the tag is not updated, but it is only read in edit mode.
            // setEditMode rebinds every row, so the tag is set again before it is read.
            viewHolder.itemPhotoSelected.setVisibility(View.GONE);
        }else{
            viewHolder.itemPhotoSelected.setVisibility(View.VISIBLE);
            // The tag mirrors the flag ("1" selected, "0" not), so the click handler can read the
            // row's state from the view.
            if(photoDetailVo.isSelected()){
                viewHolder.itemPhotoSelected.setImageResource(R.drawable.selected);
                viewHolder.itemPhotoSelected.setTag(IN_SELECT_EDIT);
            }else{
                viewHolder.itemPhotoSelected.setImageResource(R.drawable.white_circle_bg);
                viewHolder.itemPhotoSelected.setTag(OUT_SELECT_EDIT);
            }
        }

        final PhotoDetailVo vo = photoDetailVo;
        // The listener is set on every bind because rows are recycled. The new listener captures
        // the item and holder this row now shows.
        viewHolder.itemPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(IN_SELECT_EDIT.equals(editMode)) { //如果是可选择编辑模式
                    Object obj = viewHolder.itemPhotoSelected.getTag();
                    // A tag of "1" means the row is selected: the tap clears the icon, tag and
                    // flag and removes the item. Otherwise it marks all three and appends the
                    // item.
                    if(IN_SELECT_EDIT.equals(obj)) {
                        viewHolder.itemPhotoSelected.setImageResource(R.drawable.white_circle_bg);
                        viewHolder.itemPhotoSelected.setTag(OUT_SELECT_EDIT);
                        vo.setSelected(false);
                        selectedVoList.remove(vo);
                    }else{
                        viewHolder.itemPhotoSelected.setImageResource(R.drawable.selected);
                        viewHolder.itemPhotoSelected.setTag(IN_SELECT_EDIT);
                        vo.setSelected(true);
                        selectedVoList.add(vo);
                    }

                    // The selection listener runs before the item listener, and both run only in
                    // edit mode.
                    if(onSelectedListListener != null){
                        onSelectedListListener.selectList(selectedVoList);
                    }

                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(vo);
                    }
                }else{
                    //跳转照片详情页面
                    Intent intent = new Intent();
                    // isAtAlbum picks AlbumPhotoDetailActivity or PhotoDetailActivity. Either one
                    // gets the photo id as the "photoInfo" extra.
                    if(isAtAlbum) {
                        intent.setClass(context, AlbumPhotoDetailActivity.class);
                    }else{
                        intent.setClass(context,PhotoDetailActivity.class);
                    }
                    intent.putExtra("photoInfo",vo.getId());
                    BaseActivity.getLastActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     *  设置编辑模式
     *
     * @param editModeParam OUT_SELECT_EDIT  非编辑模式
     *                 IN_SELECT_EDIT 可选择的编辑模式
     */
    public void setEditMode(String editModeParam){
        // Changing the mode in either direction clears every selection and redraws all rows. The
        // selection listener gets the empty list.
        this.editMode = editModeParam;

        selectedVoList.clear();
        for(PhotoDetailVo vo :photoDetailVoList)
            vo.setSelected(false);
        if(onSelectedListListener != null){
            onSelectedListListener.selectList(selectedVoList);
        }
        notifyDataSetChanged();
    }


    /**
     *  设置全选效果
     * @param isAllSelect  true  全选   false 全不选
     */
    public void allSelectMode(boolean isAllSelect){
        // Rebuilds the selection from scratch. For true, every item is flagged and added in list
        // order, so selectedVoList then matches photoDetailVoList. For false, every flag is
        // cleared. editMode is not changed, so outside edit mode the icons stay hidden.
        selectedVoList.clear();
        if(isAllSelect){
            for(PhotoDetailVo vo :photoDetailVoList){
                vo.setSelected(true);
                selectedVoList.add(vo);
            }
        }else{
            for(PhotoDetailVo vo :photoDetailVoList){
                vo.setSelected(false);
            }

        }
        if(onSelectedListListener != null){
            onSelectedListListener.selectList(selectedVoList);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row's photo view and selection icon. ButterKnife.bind fills both fields through
     * the matching ViewBinder, which needs the fields to be non-private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemPhotoImage)   ImageView itemPhotoImage;
        @Bind(R.id.itemPhotoSelected)ImageView itemPhotoSelected;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 根据加载状态切换 ImageView 的缩放模式：
     * 图片加载完成用 FIT_XY，占位图和错误图用 CENTER_CROP
     */
    public class MyBitmapImageViewTarget extends BitmapImageViewTarget{

        public MyBitmapImageViewTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            if(bitmap != null) {
                // Glide's centerCrop has already cropped the bitmap to the view's size, so FIT_XY
                // fills the view. The check skips setScaleType when the type is already right.
                if(((ImageView)view).getScaleType() != ImageView.ScaleType.FIT_XY)
                    ((ImageView)view).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            super.onResourceReady(bitmap, glideAnimation);
        }

        @Override
        protected void setResource(Bitmap resource) {
            super.setResource(resource);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            // Only a non-null error drawable switches the view back to CENTER_CROP. Without one,
            // the scale type left by an earlier load stays.
            if(errorDrawable != null && view != null) {
                if(((ImageView)view).getScaleType() != ImageView.ScaleType.CENTER_CROP)
                    ((ImageView)view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            super.onLoadFailed(e, errorDrawable);
        }

        @Override
        public void onLoadStarted(Drawable placeholderDrawable) {
            // A recycled view may still be FIT_XY from its last image. A non-null placeholder puts
            // it back to CENTER_CROP before it is shown.
            if(placeholderDrawable != null && placeholderDrawable instanceof Drawable && view != null) {
                if(((ImageView)view).getScaleType() != ImageView.ScaleType.CENTER_CROP)
                    ((ImageView)view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            super.onLoadStarted(placeholderDrawable);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            if(placeholder != null && placeholder instanceof Drawable && view != null) {
                if(((ImageView)view).getScaleType() != ImageView.ScaleType.CENTER_CROP)
                    ((ImageView)view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            super.onLoadCleared(placeholder);
        }
    }

    /**
     *  选中列表监听
     */
    public interface OnSelectedListListener {
        /**
         * Receives the adapter's live selection list after every edit-mode tap, setEditMode and
         * allSelectMode.
         */
        void selectList(List<PhotoDetailVo> photoDetailVoList);
    }

    public interface  OnItemClickListener{
        void onItemClick(PhotoDetailVo photoDetailVo);
    }

}
