/*
 * Lets the user pick a city in a two-column dialog, with provinces on one side and the cities of
 * the selected province on the other. When data starts loading, provinces are requested with an
 * empty code. Their answer marks the first province selected and requests its cities. Tapping a
 * province moves the single selection and requests that province's cities. Tapping a city reports
 * it and closes the dialog. Network answers are posted to a handler so the lists change on the
 * handler's thread, and stale city answers are discarded by comparing against the last requested
 * code.
 */
package com.renvania.ui.discovery.toolview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.renvania.R;
import com.renvania.logic.discovery.DiscoverFactory;
import com.renvania.logic.discovery.interfaces.IGetDistrictListener;
import com.renvania.logic.discovery.response.DistrictRsp;
import com.renvania.logic.discovery.vo.DistrictVo;
import com.renvania.ui.common.window.BaseDialog;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.discovery.adapter.LocationCityItemAdapter;
import com.renvania.ui.discovery.adapter.LocationProvinceItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectDialog extends BaseDialog {

    private WrapperRecyclerView provinceListView;
    private WrapperRecyclerView cityListView;

    private List<DistrictVo> provinceList;
    private List<DistrictVo> cityList;

    private LocationProvinceItemAdapter provinceAdapter;
    private LocationCityItemAdapter cityAdapter;

    /**
     * The message codes that tell the handler which column an answer fills.
     */
    public static final int LOAD_PROVINCE = 100;
    public static final int LOAD_CITY = 110;

    /**
     * Set only by the two-argument constructor. With the theme constructor it stays null, and a
     * city tap just dismisses.
     */
    private OnItemSelectListener onItemSelectListener;

    public LocationSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public LocationSelectDialog(Context context, OnItemSelectListener onItemSelectListener) {
        super(context);
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.findcamera_location_select);

        provinceListView = (WrapperRecyclerView) findViewById(R.id.provinceListView);
        cityListView = (WrapperRecyclerView) findViewById(R.id.cityListView);

        LinearLayoutManager provinceLayoutManager = new LinearLayoutManager(getContext());
        provinceListView.setLayoutManager(provinceLayoutManager);
        provinceList = new ArrayList<DistrictVo>();
        provinceAdapter = new LocationProvinceItemAdapter(getContext(), provinceList, new LocationProvinceItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DistrictVo districtVo) {
                // Clears every flag and sets only the provinces equal to the tapped one, so
                // exactly one is highlighted when the values are distinct.
                for (DistrictVo province : provinceList) {
                    province.setSelected(false);
                    if (districtVo.equals(province)) {
                        province.setSelected(true);
                    }
                }
                provinceAdapter.notifyDataSetChanged();
                // Requests the tapped province's cities. That also makes its code the one whose
                // answer is accepted.
                startLoadData(districtVo.getCode());
            }
        });
        provinceListView.setAdapter(provinceAdapter);
        provinceAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(getContext()));
        provinceAdapter.appendToList(provinceList);
        // Both columns hold one full response, so pull-to-refresh and load-more are turned off.
        provinceListView.disableRefresh();
        provinceListView.disableLoadMore();

        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(getContext());
        cityListView.setLayoutManager(cityLayoutManager);
        cityList = new ArrayList<DistrictVo>();
        cityAdapter = new LocationCityItemAdapter(getContext(), cityList, new LocationCityItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DistrictVo districtVo) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(districtVo);
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
        cityListView.setAdapter(cityAdapter);
        cityAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(getContext()));
        cityAdapter.appendToList(cityList);
        cityListView.disableLoadMore();
        cityListView.disableRefresh();
        return true;
    }

    @Override
    protected boolean onCreateAddListener(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected boolean onCreateInitData(Bundle savedInstanceState) {
        // The empty code selects the province request.
        startLoadData("");
        return true;
    }

    /**
     * The province whose cities were asked for last; only its answer fills the city column.
     */
    private volatile String cityCode;

    // An empty code loads the provinces, any other code loads the cities of that province
    private void startLoadData(final String code) {
        // The province request leaves the code alone, so a pending city request stays current.
        if (!TextUtils.isEmpty(code)) {
            cityCode = code;
        }
        DiscoverFactory.getInstance().getDistrict(code, new IGetDistrictListener() {
            @Override
            public void onSuccess(DistrictRsp districtRsp) {
                // Province answers are always delivered. A city answer is posted only if its code
                // is still the latest one. For example, if A is tapped, then B, and A's answer
                // arrives after that, it is dropped.
                if (TextUtils.isEmpty(code)) {
                    handler.sendMessage(handler.obtainMessage(LOAD_PROVINCE, districtRsp));
                } else if (code.equals(cityCode)) {
                    handler.sendMessage(handler.obtainMessage(LOAD_CITY, districtRsp));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failed city answer empties the column rather than leave another province's.
                if (code.equals(cityCode)) {
                    // This message has no object, so the city branch clears the column and then
                    // skips the fill. A failed province request sends nothing, because its empty
                    // code never equals the stored code.
                    handler.sendMessage(handler.obtainMessage(LOAD_CITY));
                }
            }
        });
    }

    /**
     * A Handler built with no looper binds to the thread that constructs the dialog. Callbacks
     * from the network listener are applied there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_PROVINCE:
                    DistrictRsp rsp = (DistrictRsp) msg.obj;
                    if (rsp != null && rsp.getData() != null) {
                        rsp.getData().getDistricts().get(0).setSelected(true);
                        provinceList.addAll(rsp.getData().getDistricts());
                        provinceAdapter.appendToList(rsp.getData().getDistricts());
                        provinceAdapter.notifyDataSetChanged();
                        provinceListView.refreshComplete();
                        provinceListView.loadMoreComplete();
                        provinceListView.refreshLayout();
                        startLoadData(rsp.getData().getDistricts().get(0).getCode());
                    }
                    break;
                case LOAD_CITY:
                    DistrictRsp cityRsp = (DistrictRsp) msg.obj;
                    // Clears before the null check, so an empty or failed answer leaves an empty
                    // column instead of the previous province's cities.
                    cityList.clear();
                    cityAdapter.clear();
                    cityAdapter.hideFooterView();
                    cityAdapter.notifyDataSetChanged();
                    if (cityRsp != null && cityRsp.getData() != null) {
                        cityList.addAll(cityRsp.getData().getDistricts());
                        cityAdapter.appendToList(cityRsp.getData().getDistricts());
                        cityAdapter.notifyDataSetChanged();
                        cityListView.refreshComplete();
                        cityListView.loadMoreComplete();
                        cityListView.refreshLayout();
                    }
                    break;
            }
        }
    };

    /**
     * Gets the city chosen in the second column.
     */
    public interface OnItemSelectListener {
        public void onItemSelect(DistrictVo districtVo);
    }
}
