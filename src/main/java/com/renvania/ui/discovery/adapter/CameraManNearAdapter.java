/*
 * Fills grid cells from a list of CameraManVo. Each cell shows a head image, a nickname and a
 * city, and a click passes that entry to an OnItemClickListener. getView inflates a cell only when
 * no recycled view is given and keeps the cell's three child views in a ViewHolder tag.
 */
package com.renvania.ui.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvania.R;
import com.renvania.logic.discovery.vo.CameraManVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.tools.GlideUtils;

import java.util.List;

/**
 * Grid cells for nearby photographers: head icon, nickname and city. The list is the caller's
 * own instance, so the caller refills it and calls notifyDataSetChanged.
 */
public class CameraManNearAdapter extends BaseAdapter {
    private Context context;
    private List<CameraManVo> cameraManVoList;
    private OnItemClickListener listener;

    public CameraManNearAdapter(Context context, List<CameraManVo> cameraManVoList, OnItemClickListener listener) {
        this.context = context;
        this.cameraManVoList = cameraManVoList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The list is read live on every call, so it must never be null.
        return cameraManVoList.size();
    }

    @Override
    public Object getItem(int position) {
        return cameraManVoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The cell is inflated with the parent to get layout params but is not attached,
            // because an adapter must return an unattached view.
            convertView = LayoutInflater.from(context).inflate(R.layout.cameraman_near_item_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.cameramanHead = (ImageView) convertView.findViewById(R.id.cameramanHead);
            viewHolder.camearmanName = (TextView) convertView.findViewById(R.id.camearmanName);
            viewHolder.camearmanAddress = (TextView) convertView.findViewById(R.id.camearmanAddress);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view always carries the ViewHolder set when it was inflated above.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CameraManVo cameraManVo = cameraManVoList.get(position);
        // The image address is QTHttpUtil.getConfigurator()'s value with the entry's icon path
        // appended.
        GlideUtils.loadHeadImage(context, QTHttpUtil.getConfigurator() + cameraManVo.getIcon(), viewHolder.cameramanHead);
        viewHolder.camearmanName.setText(cameraManVo.getNickname());
        viewHolder.camearmanAddress.setText(cameraManVo.getCity());
        // The listener is set on every bind because a recycled cell would otherwise report the
        // entry it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, clicks do nothing.
                if (listener != null) {
                    listener.onItemClick(cameraManVo);
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(CameraManVo cameraManVo);
    }

    static class ViewHolder {
        ImageView cameramanHead;
        TextView camearmanName;
        TextView camearmanAddress;
    }
}
