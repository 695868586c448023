/*
 * Shows a list of CameraManVo entries as rows in a RecyclerView through the wrapper base adapter's
 * item hooks. onCreateItemViewHolder inflates a row and wraps it in a ViewHolder that ButterKnife
 * binds. onBindItemViewHolder fills the avatar, name, city and score for the entry at that
 * position, and routes taps on the row to the listener given to the constructor. The list is kept
 * as passed, and getItemCount reads its size directly, so the caller's list decides what is shown.
 */
package com.renvania.ui.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.discovery.vo.CameraManVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.util.List;

public class AllCameraManItemAdapter extends BaseWrapperRecyclerAdapter {


    private Context context;
    private List<CameraManVo> cameraManVoList;
    private OnItemClickListener onItemClickListener;

    public AllCameraManItemAdapter(Context context, List<CameraManVo> cameraManVoList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.cameraManVoList = cameraManVoList;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout_ attributes on the root of the row layout are
        // not applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.cameraman_list_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CameraManVo cameraManVo = cameraManVoList.get(position);
        // The avatar address is QTHttpUtil.getConfigurator() joined to the entry's icon path by
        // plain string concatenation.
        GlideUtils.loadHeadImage(context,QTHttpUtil.getConfigurator()+cameraManVo.getIcon(),viewHolder.cameramanHead);
        viewHolder.camearmanName.setText(cameraManVo.getNickname());
        viewHolder.camearmanAddress.setText(cameraManVo.getCity());
        // A null score sets a zero rating and the text 0.0. Otherwise the same score value drives
        // both the stars and the text, so the two always agree.
        if (cameraManVo.getScore() != null) {
            viewHolder.camearmanRating.setRating(cameraManVo.getScore());
            viewHolder.camearmanScore.setText(String.valueOf(cameraManVo.getScore()));
        } else {
            viewHolder.camearmanRating.setRating(0);
            viewHolder.camearmanScore.setText("0.0");
        }
        // A new handler is set at each bind, replacing the one from the row's previous entry, so a
        // recycled row reports the entry it now shows. A null listener makes taps do nothing.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(cameraManVo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cameraManVoList.size();
    }

    /**
     * Receives the CameraManVo of the tapped row.
     */
    public interface  OnItemClickListener{
        public void  onItemClick(CameraManVo cameraManVo);
    }

    /**
     * The fields are package-private and named to match the generated ViewBinder, which writes
     * them directly. ButterKnife.bind in the constructor fills them from the row view.
     */
    static  class  ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cameramanHead)
        ImageView cameramanHead;
        @Bind(R.id.camearmanName)
        TextView camearmanName;
        @Bind(R.id.camearmanRating)
        RatingBar camearmanRating;
        @Bind(R.id.camearmanScore)
        TextView camearmanScore;
        @Bind(R.id.camearmanAddress)
        TextView camearmanAddress;

        @Bind(R.id.rootView)
        RelativeLayout rootView;



        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
