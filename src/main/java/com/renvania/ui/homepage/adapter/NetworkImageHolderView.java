/*
 * Creates a centre-cropped ImageView for each banner page and loads the recommendation's prettyimg
 * into it, using QTHttpUtil.getConfigurator()'s value with prettyimg appended as the address.
 * UpdateUI fills the view that createView stored, so each holder must create its view before it
 * updates.
 */
package com.renvania.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renvania.logic.homepage.vo.HomePageRecommendVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.convenientbanner.holder.Holder;
import com.renvania.ui.common.tools.GlideUtils;

/**
 * One home banner page: the recommendation's prettyimg, loaded from the configurator address.
 */
public class NetworkImageHolderView implements Holder<HomePageRecommendVo> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomePageRecommendVo data) {
        GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + data.getPrettyimg(), imageView);
    }
}
