/*
 * Shows three tiles on the discovery screen and opens a different activity from each. onCreateView
 * inflates the layout, fills the annotated fields through ButterKnife, loads a rounded image into
 * each tile's image view and registers the fragment itself as the click listener of each tile
 * layout. onClick then chooses the activity to start by the clicked view's id. onDestroyView
 * unbinds, which clears the fields once the view is gone.
 */
package com.renvania.ui.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.discovery.activity.FindCameramanActivity;
import com.renvania.ui.discovery.activity.MyFootPrintActivity;
import com.renvania.ui.discovery.activity.ScenicRecommendActivity;

public class DiscoveryFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.mostBeautifulImage)
    ImageView mostBeautifulImage;
    @Bind(R.id.mostBeautifulLayout)
    RelativeLayout mostBeautifulLayout;
    @Bind(R.id.myPrintImage)
    ImageView myPrintImage;
    @Bind(R.id.myPrintLayout)
    RelativeLayout myPrintLayout;
    @Bind(R.id.cameramanImage)
    ImageView cameramanImage;
    @Bind(R.id.cameramanLayout)
    RelativeLayout cameramanLayout;

    /**
     * Fragments need a public no-argument constructor because the framework re-creates them by
     * reflection, for example after a configuration change.
     */
    public DiscoveryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery_layout, container, false);
        // Must run before the GlideUtils and setOnClickListener calls below, which use the bound
        // fields; before binding those fields are null.
        ButterKnife.bind(this, view);

        GlideUtils.loadRoundImageView(R.drawable.discovery_most_betiful, mostBeautifulImage);
        GlideUtils.loadRoundImageView(R.drawable.discovery_my_print, myPrintImage);
        GlideUtils.loadRoundImageView(R.drawable.discovery_find_camer, cameramanImage);

        mostBeautifulLayout.setOnClickListener(this);
        myPrintLayout.setOnClickListener(this);
        cameramanLayout.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Only the three tile layouts register this listener, so any other id passes through the
     * switch with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mostBeautifulLayout:
                //最美照片
                Intent beautifulItent = new Intent(getActivity(), ScenicRecommendActivity.class);
                getActivity().startActivity(beautifulItent);
                break;
            case R.id.myPrintLayout:
                //我的足迹
                Intent printIntent = new Intent(getActivity(), MyFootPrintActivity.class);
                getActivity().startActivity(printIntent);
                break;
            case R.id.cameramanLayout:
                Intent cameramanIntent = new Intent(getActivity(), FindCameramanActivity.class);
                getActivity().startActivity(cameramanIntent);
                break;
        }
    }
}
