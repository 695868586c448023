/*
 * Shows a user's photo albums as rows, each with a rounded cover image, a title and a photo count,
 * and switches every row between a normal mode and a selection-edit mode. setEditMode and
 * allSelectMode change shared state (the mode string and each item's select flag) and then request
 * a full rebind. onBindItemViewHolder reads that state to set each row's edit layout, selected
 * indicator and clickability. Row taps go to the OnItemClickListener given at construction, and
 * tapping a row's select indicator flips that item's flag in place.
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
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.vo.AlbumsItemVo;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoAlbumAdapter extends BaseWrapperRecyclerAdapter {


    /**
     * "0" means normal browsing and "1" means editing. onBindItemViewHolder only tests for "0",
     * case-insensitively, so any other string, including null, shows the edit layout.
     */
    public static final String IN_SELECT_EDIT = "1";
    public static final String OUT_SELECT_EDIT = "0";

    // 正常情况
    private String editMode = OUT_SELECT_EDIT;

    private Context context;

    private List<AlbumsItemVo> albumsItemVoList;

    private OnItemClickListener onItemClickListener;

    /**
     * Only allSelectMode fills this list: it holds every item after selecting all and is empty
     * after deselecting all.
     */
    private List<AlbumsItemVo> selectedVoList;

    public MyPhotoAlbumAdapter(Context context, List<AlbumsItemVo> albumsItemVoList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.albumsItemVoList = albumsItemVoList;
        this.onItemClickListener = onItemClickListener;
        selectedVoList = new ArrayList<>();
    }

    /**
     * Every row is rebound, so the edit layout and row clickability follow the new mode at once.
     */
    public void setEditMode(String editMode) {
        this.editMode = editMode;
        // 刷新界面
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.photoalbum_list_item_layout, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final AlbumsItemVo albumsItemVo = albumsItemVoList.get(position);
        // 加载图片
        GlideUtils.loadRoundImageView(QTHttpUtil.getConfigurator() + albumsItemVo.getCoverimg_path(), viewHolder.photoAblumImage);
        // 相册名称
        viewHolder.photoAblumName.setText(albumsItemVo.getTitle());
        // 相册数量
        viewHolder.photoAblumSize.setText(albumsItemVo.getPhoto_count() + "张");
        // The indicator is set from the item's flag on every bind, because a recycled holder still
        // shows the previous item's state.
        if (albumsItemVo.isSelect()) {
            viewHolder.photoAlbumSelect.setSelected(true);
        } else {
            viewHolder.photoAlbumSelect.setSelected(false);
        }
        // 整个item的监听
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(albumsItemVo);
            }
        });

        // 编辑布局
        if (OUT_SELECT_EDIT.equalsIgnoreCase(editMode)) {
            viewHolder.photoalbumEditLayout.setVisibility(View.GONE);
            viewHolder.photoAlbumSelect.setTag(OUT_SELECT_EDIT);
            // setClickable runs after the setOnClickListener call above, because setting a click
            // listener makes the view clickable again. In edit mode, the reverse order would undo
            // the false and let row taps reach the listener.
            viewHolder.rootView.setClickable(true);
        } else {
            viewHolder.photoalbumEditLayout.setVisibility(View.VISIBLE);
            viewHolder.photoAlbumSelect.setTag(IN_SELECT_EDIT);
            viewHolder.rootView.setClickable(false);
        }
        // Flips the item's flag and the indicator together, so the row looks right without a
        // rebind. For example, a selected item becomes unselected and its indicator loses the
        // selected state.
        viewHolder.photoAlbumSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (albumsItemVo.isSelect()) {
                    albumsItemVo.setSelect(false);
                    viewHolder.photoAlbumSelect.setSelected(false);
                } else {
                    albumsItemVo.setSelect(true);
                    viewHolder.photoAlbumSelect.setSelected(true);
                }
            }
        });
    }

    /**
     * Sets every item's flag to isAllSelect, rebuilds selectedVoList to match, then rebinds all
     * rows so the indicators update. With an empty album list, nothing is flagged and the list
     * stays empty.
     */
    public void allSelectMode(boolean isAllSelect) {
        selectedVoList.clear();
        if (isAllSelect) {
            for (AlbumsItemVo photoDetailVo : albumsItemVoList) {
                photoDetailVo.setSelect(true);
                selectedVoList.add(photoDetailVo);
            }
        } else {
            for (AlbumsItemVo vo : albumsItemVoList) {
                vo.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rootView)
        RelativeLayout rootView;

        // 背景图片
        @Bind(R.id.photoAblumImage)
        ImageView photoAblumImage;
        // 数量的容器
        @Bind(R.id.photoAblumSize)
        TextView photoAblumSize;
        // 相册名称
        @Bind(R.id.photoAblumName)
        TextView photoAblumName;

        @Bind(R.id.photoalbumEditLayout)
        RelativeLayout photoalbumEditLayout;
        // 选择boolean
        @Bind(R.id.photoAlbumSelect)
        ImageView photoAlbumSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AlbumsItemVo albumsItemVo);
    }

}
