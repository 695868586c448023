/*
 * Shows the same PhotoDetailVo rows as PhotoItemAdapter, using its ViewHolder and listener types,
 * but loads images through GlideUtils.loadImageView. It treats both OUT_SELECT_EDIT and
 * IN_SELECT_EDIT as selectable: in either mode each bound row shows the selection icon, and a tap
 * flips the item's flag, updates selectedVoList and notifies both listeners. A tap opens a detail
 * screen only when setEditMode has set a string other than "0" or "1". setEditMode and
 * allSelectMode reset or fill the selection and redraw every row.
 */
package com.renvania.ui.recognition.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;
import com.renvania.ui.personcenter.activity.AlbumPhotoDetailActivity;
import com.renvania.ui.recognition.PhotoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoItemsAdapter extends BaseWrapperRecyclerAdapter{

    /**
     * Backing data, held by reference. Taps, setEditMode and allSelectMode write each item's
     * selected flag here.
     */
    private List<PhotoDetailVo> photoDetailVoList;
    private PhotoItemAdapter.OnSelectedListListener onSelectedListListener;

    /**
     * Selected items in tap order. The listener is handed this list object itself, not a copy.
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

    private PhotoItemAdapter.OnItemClickListener onItemClickListener; //图片的item点击监听

    public PhotoItemsAdapter(Context context, boolean isAtAlbum, List<PhotoDetailVo> photoDetailVoList,
                             PhotoItemAdapter.OnSelectedListListener onSelectedListListener) {
        super();
        this.context = context;
        this.isAtAlbum = isAtAlbum;
        this.photoDetailVoList = photoDetailVoList;
        this.onSelectedListListener = onSelectedListListener;

        selectedVoList = new ArrayList<>();
    }

    public void setOnItemClickListener(PhotoItemAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_recognition_myphoto_item_layout,null);
        // Rows use PhotoItemAdapter.ViewHolder, so its ViewBinder is the one ButterKnife applies
        // to them.
        return new PhotoItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PhotoItemAdapter.ViewHolder viewHolder = (PhotoItemAdapter.ViewHolder) holder;
        final PhotoDetailVo photoDetailVo;
        // Position includes the header row. With a header, position 3 reads list item 2; without
        // one, it reads item 3.
        if(getHeaderCount() != 0) {
            photoDetailVo = photoDetailVoList.get(position - 1);
        }else{
            photoDetailVo = photoDetailVoList.get(position);
        }

        // The image URL is the QTHttpUtil.getConfigurator() value joined to the scaled path.
        GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + photoDetailVo.getScaled_path(),viewHolder.itemPhotoImage);

        //根据编辑模式 设置选择Icon加载
        if(OUT_SELECT_EDIT.equals(editMode) || IN_SELECT_EDIT.equals(editMode)) {
            // In both known modes the icon is shown and its tag is set to "1" or "0" from the
            // flag, for the click handler to read. For any other mode string, the row keeps
            // whatever visibility and tag it had.
            viewHolder.itemPhotoSelected.setVisibility(View.VISIBLE);
            if(photoDetailVo.isSelected()){
                viewHolder.itemPhotoSelected.setImageResource(R.drawable.selected);
                viewHolder.itemPhotoSelected.setTag(IN_SELECT_EDIT);
            }else{
                viewHolder.itemPhotoSelected.setImageResource(R.drawable.white_circle_bg);
                viewHolder.itemPhotoSelected.setTag(OUT_SELECT_EDIT);
            }
        }

        final PhotoDetailVo vo = photoDetailVo;
        // A new listener is set on each bind, so a recycled view acts on the item it now shows.
        viewHolder.itemPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(IN_SELECT_EDIT.equals(editMode) || OUT_SELECT_EDIT.equals(editMode)) { //两种模式下都可切换选中状态
                    Object obj = viewHolder.itemPhotoSelected.getTag();
                    // Tag "1" means selected: the tap unmarks the icon, tag and flag and removes
                    // the item. Otherwise it marks them and appends the item.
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

                    // The selection listener is called first, then the item listener, both after
                    // the toggle.
                    if(onSelectedListListener != null){
                        onSelectedListListener.selectList(selectedVoList);
                    }

                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(vo);
                    }
                }else{
                    //跳转照片详情页面
                    Intent intent = new Intent();
                    // isAtAlbum picks the album or the recognition detail screen. The photo id
                    // travels as the "photoInfo" extra.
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
     *                      IN_SELECT_EDIT 可选择的编辑模式
     */
    public void setEditMode(String editModeParam){
        // Any mode change clears all selections and redraws. The listener gets the empty list.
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
        // Starts from an empty selection. True flags and appends every item in list order; false
        // only clears the flags. editMode is left as it is.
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
        // Rebinding updates every icon and tag to match the new flags.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemPhotoImage)   ImageView itemPhotoImage;
        @Bind(R.id.itemPhotoSelected)ImageView itemPhotoSelected;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     *  选中列表监听
     */
    public interface OnSelectedListListener {
        void selectList(List<PhotoDetailVo> photoDetailVoList);
    }


    public interface  OnItemClickListener{
        void onItemClick(PhotoDetailVo photoDetailVo);
    }

}
