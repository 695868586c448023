/*
 * Shows the home page as a pull-to-refresh list of recommended items, with an auto-turning banner
 * as the list's header. A pull sends REFRESH_ALL_DATA to the Handler. That message clears both
 * lists and requests all recommendations. The answer comes back as a LOAD_ALL_DATA or LOAD_ERROR
 * message: LOAD_ALL_DATA sorts items into banner pages and list rows, and LOAD_ERROR only stops
 * the spinners. Taps on list rows open detail screens directly, while banner taps first fetch ad
 * details. onCreateView builds bannerList, recommendVoList, the adapter and the banner, and the
 * handler, the listeners and the lifecycle methods all share them, so they must exist before any
 * message arrives.
 */
package com.renvania.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.homepage.HomePageFactory;
import com.renvania.logic.homepage.interfaces.IGetAdDetailListener;
import com.renvania.logic.homepage.interfaces.IHomePageRecListener;
import com.renvania.logic.homepage.response.AdDetailRsp;
import com.renvania.logic.homepage.response.HomePageRecRsp;
import com.renvania.logic.homepage.vo.HomePageRecommendVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.convenientbanner.ConvenientBanner;
import com.renvania.ui.common.convenientbanner.holder.CBViewHolderCreator;
import com.renvania.ui.common.convenientbanner.listener.OnItemClickListener;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.homepage.adapter.HomePageAdapter;
import com.renvania.ui.homepage.adapter.NetworkImageHolderView;
import com.renvania.ui.common.wrapperrecyclerview.common.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends Fragment implements OnItemClickListener {
    // 加载所有数据
    public static final int LOAD_ALL_DATA = 110;
    // 刷新所有数据
    public static final int REFRESH_ALL_DATA = 102;
    // 加载失败
    public static final int LOAD_ERROR = 120;

    /**
     * The adapter is built over recommendVoList, with the banner's header view added to it; it is
     * cleared and refilled on each refresh.
     */
    private HomePageAdapter homePageAdapter;

    private ConvenientBanner convenientBanner;

    /**
     * Holds the items whose position is banner, in the order received. onItemClick(int) indexes
     * this list by the banner's click position.
     */
    private List<HomePageRecommendVo> bannerList;
    // 非 banner 的推荐项
    private List<HomePageRecommendVo> recommendVoList;

    /**
     * ButterKnife.bind in onCreateView assigns this field, and unbind in onDestroyView sets it
     * back to null.
     */
    @Bind(R.id.recyclerView)
    WrapperRecyclerView recyclerView;

    // 所有数据加载器
    private Handler mHandler = new Handler() {
        // The Handler is created with no Looper argument, so this runs on the thread that built
        // the fragment. List and banner updates from network answers are applied only here.
        @Override
        public void handleMessage(Message msg) {
            // An answer that comes after onDestroyView has no list left to show it.
            if (recyclerView == null) {
                return;
            }
            switch (msg.what) {
                case REFRESH_ALL_DATA:

                    // bannerList is emptied before the banner is notified, so the banner drops its
                    // old pages.
                    bannerList.clear();
                    convenientBanner.notifyDataSetChanged();

                    recommendVoList.clear();
                    // The adapter is cleared as well as recommendVoList, because the list is
                    // handed to it again through appendToList when the load arrives.
                    homePageAdapter.clear();
                    homePageAdapter.hideFooterView();
                    homePageAdapter.notifyDataSetChanged();

                    // Scrolls back to the top so the header and the first new rows are in view.
                    recyclerView.getRecyclerView().scrollToPosition(0);

                    // Nothing is shown again until LOAD_ALL_DATA arrives. If the request fails,
                    // the lists stay empty and LOAD_ERROR ends the refresh.
                    loadRecommendInfo();
                    break;
                case LOAD_ALL_DATA:
                    HomePageRecRsp homePageRecRsp= ( HomePageRecRsp ) msg.obj;
                    if( ( null != homePageRecRsp.getData() ) && (null != homePageRecRsp.getData().getRecms()) ){
                        List<HomePageRecommendVo> homePageRecommendVoList= homePageRecRsp.getData().getRecms();
                        for( HomePageRecommendVo item : homePageRecommendVoList ){
                            // For example, recms with positions "banner", "BANNER" and "hot" give
                            // two banner pages and one list row. A null position goes to the list,
                            // since equalsIgnoreCase returns false for a null argument.
                            if( "banner".equalsIgnoreCase(item.getPosition()) ){
                                bannerList.add(item);
                            }else{
                                recommendVoList.add( item );
                            }
                        }

                        convenientBanner.notifyDataSetChanged();

                        // Appends the non-banner items collected above; the refresh has already
                        // cleared the adapter, so the list shows only this answer.
                        homePageAdapter.appendToList( recommendVoList );
                        homePageAdapter.notifyDataSetChanged();

                        recyclerView.refreshComplete();
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshLayout();
                    }

                    break;
                case LOAD_ERROR:
                    // Only the refresh and load-more states are ended; the lists are not touched.
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the returned view is added to the
        // container by the fragment machinery.
        View view= inflater.inflate(R.layout.fragment_homepage_layout, container, false );
        // Binding must happen before recyclerView is used below, since bind is what assigns that
        // field.
        ButterKnife.bind(this, view);

        int spacingInPixels= getResources().getDimensionPixelSize( R.dimen.height_10dp );
        recyclerView.addItemDecoration( new SpaceItemDecoration(spacingInPixels) );

        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager( linearLayoutManager );

        // Each list is created once per view, and later loads change it in place rather than
        // replacing it.
        bannerList= new ArrayList<>();
        recommendVoList= new ArrayList<>();
        homePageAdapter= new HomePageAdapter( getContext(), recommendVoList, new HomePageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( HomePageRecommendVo recommendVo ) {
                if( null != recommendVo ){
                    Intent intent= new Intent();
                    // Only an otype of "company" or "album" opens a screen; any other value, or
                    // null, does nothing. MerchantDetailActivity reads OID with getIntExtra, so an
                    // id that is missing or not an int makes it toast and finish.
                    if( "company".equals( recommendVo.getOtype() )){
                        intent.setClass( getActivity(),  MerchantDetailActivity.class );
                        intent.putExtra( MerchantDetailActivity.OID, recommendVo.getOid() );
                        getActivity().startActivity(intent);
                    }else if( "album".equals(recommendVo.getOtype()) ){
                        intent.setClass( getActivity(), AlbumDetailActivity.class );
                        intent.putExtra( "albumId", recommendVo.getOid()  );
                        getActivity().startActivity(intent);
                    }
                }
            }
        } );
        homePageAdapter.setLoadMoreFooterView( new DefaultLoadMoreFooterView(getContext()) );

        // The header layout is inflated with no parent and holds the banner, so the banner scrolls
        // with the list.
        View headView= View.inflate(getContext(), R.layout.activity_homepage_headview, null);
        // 获取广告
        convenientBanner= ( ConvenientBanner ) headView.findViewById(R.id.convenientBanner);
        homePageAdapter.addHeaderView( headView );

        recyclerView.setAdapter( homePageAdapter );
        // recommendVoList is still empty at this point, so this call adds nothing until a load
        // arrives.
        homePageAdapter.appendToList( recommendVoList );

        // autoRefresh is called from a posted Runnable, so it runs only after onCreateView has
        // returned the view.
        recyclerView.post( new Runnable() {
            @Override
            public void run() {
                recyclerView.autoRefresh();
            }
        } );

        recyclerView.setRecyclerViewListener( new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // The refresh goes through the handler instead of clearing the lists directly, so
                // the clear is queued behind any messages already waiting.
                mHandler.sendMessage( mHandler.obtainMessage( REFRESH_ALL_DATA ) );
            }

            @Override
            public void onLoadMore( int pagination, int pageSize ) {
                // No request is made for the given page; load-more only shows the adapter's
                // no-more-data view.
                homePageAdapter.showNoMoreDataView();
            }
        } );

        // bannerList is handed to the banner here while it is still empty; the handler later fills
        // and clears it and then calls the banner's notifyDataSetChanged. The two drawables mark
        // normal and focused pages, and taps go to this fragment's onItemClick(int).
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, bannerList).setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                R.drawable.ic_page_indicator_focused}).setOnItemClickListener( this );

        convenientBanner.setOnBannerTouchListener( new ConvenientBanner.OnBannerTouchListener() {
            @Override
            public void onTouch( boolean touchStatus ) {
                // Pull-to-refresh is turned off while a finger is on the banner, so a drag across
                // the banner is not taken as a pull. It is turned back on when the finger is
                // released.
                if( touchStatus ){
                    recyclerView.disableRefresh();
                }else{
                    recyclerView.enableRefresh();
                }
            }
        } );

        return view;
    }

    /**
     * 加载推荐数据
     */
    private void loadRecommendInfo(){
        // Both callbacks post to mHandler instead of touching views, so the result is applied on
        // the handler's thread, behind the view check in handleMessage.
        HomePageFactory.getInstance().homerecms( new IHomePageRecListener() {
            @Override
            public void onSuccess( HomePageRecRsp homePageRecRsp ) {
                mHandler.sendMessage( mHandler.obtainMessage( LOAD_ALL_DATA, homePageRecRsp ) );
            }

            @Override
            public void onFailed( int errorCode, String errorMsg ) {
                // The toast goes through BaseActivity.getLastActivity() rather than this
                // fragment's own activity.
                BaseActivity.getLastActivity().toastInfor("获取推荐失败！");
                mHandler.sendMessage( mHandler.obtainMessage( LOAD_ERROR ) );
            }
        } );
    }

    //开始轮播
    @Override
    public void onResume() {
        // startTurning and stopTurning work as a pair: each resume starts paging with 5000 as the
        // interval argument, and each pause stops it.
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(5000);
    }

    //停止翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets recyclerView to null, which handleMessage checks for. mHandler, the
        // adapter and the banner keep their values.
        ButterKnife.unbind( this );
    }

    @Override
    public void onItemClick( int position ) {
        // 首页广告点击事件
        HomePageRecommendVo recommendVo= bannerList.get(position);
        // The position must match the banner's pages, since it indexes bannerList. The item's oid
        // is used to fetch the ad detail before any screen opens.
        if( null != recommendVo ){
            HomePageFactory.getInstance().getAdDetail( recommendVo.getOid(), new IGetAdDetailListener() {
                @Override
                public void onSuccess( AdDetailRsp adDetailRsp ) {
                    // A fragment no longer in its activity (the screen was left) opens nothing.
                    if( ( null != adDetailRsp ) && ( null != adDetailRsp.getData() ) && ( null != getActivity() ) ){
                        Intent intent= new Intent(getActivity(), AdDetailActivity.class );
                        // AdDetailActivity receives the whole detail object under the key
                        // "AdDetailVo".
                        intent.putExtra( "AdDetailVo", adDetailRsp.getData() );
                        getActivity().startActivity( intent );
                    }
                }

                @Override
                public void onFailed( int errorCode, String errorMsg ) {
                    BaseActivity.getLastActivity().toastInfor("获取详情失败！");
                }
            } );
        }
    }
}
