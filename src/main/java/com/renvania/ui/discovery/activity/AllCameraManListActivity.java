/*
 * Lists camerists page by page for a chosen city and score order. A refresh, whether started by
 * pulling the list, by choosing a city or by choosing a sort, resets curPage to 1 and calls
 * loadCameramanList(false); a load-more calls it with true while curPage does not exceed
 * totalPage. The request callback posts the response to mHandler, which replaces or extends the
 * list on the main thread, stores page_count in totalPage and advances curPage. A sort choice is
 * saved on the current user and in storage, and every request reads the order back from the
 * current user.
 */
package com.renvania.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.discovery.DiscoverFactory;
import com.renvania.logic.discovery.interfaces.IFindCameristsListener;
import com.renvania.logic.discovery.request.FindCameristReq;
import com.renvania.logic.discovery.response.FindCameristRsp;
import com.renvania.logic.discovery.vo.CameraManVo;
import com.renvania.logic.discovery.vo.DistrictVo;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.dao.UserDao;
import com.renvania.logic.user.vo.User;
import com.renvania.service.db.OADaoManagerFactory;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.discovery.adapter.AllCameraManItemAdapter;
import com.renvania.ui.discovery.toolview.LocationSelectDialog;
import com.renvania.ui.discovery.toolview.ScoreSortDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：摄影师列表
 */
public class AllCameraManListActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.allBack)
    ImageView allBack;
    @Bind(R.id.allLocationIndex)
    LinearLayout allLocationIndex;
    @Bind(R.id.allSortIndex)
    LinearLayout allSortIndex;
    @Bind(R.id.allListView)
    WrapperRecyclerView allListView;

    /**
     * Order string sent with each request. loadCameramanList overwrites it from the current user's
     * sort (0 gives "score", 1 gives "-score"), so it keeps an earlier value only when sort is
     * some other number.
     */
    private  String soreSort = "-score";
    /**
     * Next page to request. It is reset to 1 before each refresh and incremented only after a
     * response is shown, so after page 1 loads it is 2 and the next load-more asks for page 2.
     */
    private int curPage = 1;
    /**
     * Page count from the latest response; it stays 0 until the first response, so a load-more
     * before then shows the no-more-data view, since 1 > 0.
     */
    private int totalPage;
    /**
     * City name sent with each request; an empty or null value is replaced by the default city
     * just before sending.
     */
    private String code;
    /**
     * Updated in step with the adapter: cleared together with it on a refresh and extended with
     * the same camerists on each page.
     */
    private List<CameraManVo> cameraManVoList;
    private AllCameraManItemAdapter allCameraManItemAdapter;
    private ScoreSortDialog scoreSortDialog;
    private LocationSelectDialog locationSelectDialog;

    private User curUser;

    /**
     * Message what codes for mHandler: replace the list, report a failed request, append a page.
     */
    public static final int LOAD_LIST_DATA = 100;
    public static final int LOAD_LIST_ERROR = 200;
    public static final int LOAD_MORE_DATA  = 300;

    /**
     * Created during activity construction on the main thread, so handleMessage runs on the main
     * thread and the view and adapter updates below happen there, whichever thread the request
     * callback uses.
     */
    private Handler mHandler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what){
                case LOAD_LIST_DATA:
                    FindCameristRsp cameristRsp = (FindCameristRsp)msg.obj;
                    // An incomplete response is ignored, and the list keeps its current contents;
                    // only the refresh ends.
                    if(cameristRsp == null || cameristRsp.getData() == null
                            || cameristRsp.getData().getCamerists() == null){
                        allListView.refreshComplete();
                        return;
                    }
                    // Clearing both the list and the adapter first makes a refresh replace the
                    // rows instead of adding page 1 after the old rows.
                    cameraManVoList.clear();
                    allCameraManItemAdapter.clear();
                    totalPage = cameristRsp.getData().getPage_count();
                    cameraManVoList.addAll(cameristRsp.getData().getCamerists());
                    allCameraManItemAdapter.appendToList(cameristRsp.getData().getCamerists());
                    allCameraManItemAdapter.hideFooterView();
                    allCameraManItemAdapter.notifyDataSetChanged();
                    // Returns to the top so the new first page is seen from its start.
                    allListView.getRecyclerView().scrollToPosition(0);
                    allListView.refreshComplete();
                    allListView.refreshLayout();
                    // Advanced only after a usable response, so an incomplete one leaves curPage
                    // as it was.
                    curPage ++;

                    break;
                case LOAD_MORE_DATA:
                    FindCameristRsp cameristLoadMoreRsp = (FindCameristRsp)msg.obj;
                    if(cameristLoadMoreRsp == null || cameristLoadMoreRsp.getData() == null
                            || cameristLoadMoreRsp.getData().getCamerists() == null){
                        allListView.loadMoreComplete();
                        return;
                    }
                    // Appends to the rows already shown; with curPage 2 and page_count 3, this
                    // takes curPage to 3 and one more load-more is allowed.
                    totalPage = cameristLoadMoreRsp.getData().getPage_count();
                    cameraManVoList.addAll(cameristLoadMoreRsp.getData().getCamerists());
                    allCameraManItemAdapter.appendToList(cameristLoadMoreRsp.getData().getCamerists());
                    allCameraManItemAdapter.hideFooterView();
                    allCameraManItemAdapter.notifyDataSetChanged();
                    allListView.refreshLayout();
                    allListView.loadMoreComplete();
                    // Not reached on an incomplete or failed load-more, so the same page is
                    // requested again on the next attempt.
                    curPage ++;

                    break;
                // Failures of both refresh and load-more arrive here, so both states are completed.
                case LOAD_LIST_ERROR:
                    allListView.refreshComplete();
                    allListView.loadMoreComplete();
                    break;
            }
        }
    };

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState){

        // The content view must be set before ButterKnife.bind, which looks the fields up inside
        // it.
        setContentView(R.layout.activity_all_cameraman_layout);
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        allListView.setLayoutManager(linearLayoutManager);

        // The list must exist before the adapter is built from it; a tapped row opens
        // CameraManDetailActivity with that camerist's id as the "uid" extra.
        cameraManVoList = new ArrayList<CameraManVo>();
        allCameraManItemAdapter = new AllCameraManItemAdapter(this,cameraManVoList,new AllCameraManItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CameraManVo source) {
                Intent intent = new Intent(AllCameraManListActivity.this,CameraManDetailActivity.class);
                intent.putExtra("uid",source.getId());
                AllCameraManListActivity.this.startActivity(intent);
            }
        });

        allListView.setAdapter(allCameraManItemAdapter);
        allCameraManItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        allCameraManItemAdapter.appendToList(cameraManVoList);

        // Posted, so it runs only after onCreateFindView returns, by which time the listener
        // installed below is already set on allListView.
        allListView.post(new Runnable() {
            @Override
            public void run() {
                allListView.autoRefresh();
            }
        });

        allListView.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            // Restarts paging from the first page so the LOAD_LIST_DATA handling replaces the
            // list.
            @Override
            public void onRefresh() {
                curPage = 1;
                loadCameramanList(false);


            }

            // Decides by curPage and totalPage alone: with totalPage 3, pages 2 and 3 are
            // requested, and once curPage reaches 4 the no-more-data footer is shown instead.
            @Override
            public void onLoadMore(int pagination, int pageSize) {
                if(curPage <= totalPage){
                    loadCameramanList(true);
                    allCameraManItemAdapter.showLoadMoreView();
                }else{
                    allCameraManItemAdapter.showNoMoreDataView();
                }
            }
        });

        return true;
    }

    @Override
    protected boolean onCreateAddListener(){
        allBack.setOnClickListener(this);
        allLocationIndex.setOnClickListener(this);
        allSortIndex.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData(){

    }

    /**
     * Builds a request from the city, the order and curPage, then sends it; isLoadMore only
     * chooses which message a success posts, while any failure posts LOAD_LIST_ERROR for both
     * kinds.
     */
    private void loadCameramanList(final boolean isLoadMore){
        FindCameristReq findCameristReq = new FindCameristReq();

        if(TextUtils.isEmpty(code)){
            code = "长沙市";
        }
        findCameristReq.setCity(code);

        // Read again on every request, so a sort just chosen in the dialog takes effect here.
        curUser = UserFactory.getInstance().getCurrentUser();
        // Other sort values leave soreSort unchanged from its last value.
        if(curUser.getSort() == 0){
            soreSort = "score";
        }else if(curUser.getSort() == 1){
            soreSort = "-score";
        }

        findCameristReq.setOrder(soreSort);
        // Uses curPage as it is now; the increment waits until mHandler has shown the response.
        findCameristReq.setPage(curPage);

        DiscoverFactory.getInstance().findCamerist(findCameristReq,new IFindCameristsListener(){

            @Override
            public void onSuccess(FindCameristRsp findCameristRsp){

                if(!isLoadMore){
                    mHandler.sendMessage(mHandler.obtainMessage(LOAD_LIST_DATA,findCameristRsp));
                }else{
                    mHandler.sendMessage(mHandler.obtainMessage(LOAD_MORE_DATA,findCameristRsp));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg){
                toastInfor("请求列表数据失败!");
                mHandler.sendMessage(mHandler.obtainMessage(LOAD_LIST_ERROR));
            }
        });
    }

    @Override
    protected void onCreateTaskAddView(){

    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.allBack:
                finish();
                break;
            case R.id.allLocationIndex:
                // Dismisses a dialog still showing before building a new one, so only one location
                // dialog is open at a time.
                if(locationSelectDialog != null && locationSelectDialog.isShowing()){
                    locationSelectDialog.dismiss();
                    locationSelectDialog = null;
                }
                locationSelectDialog = new LocationSelectDialog(this, new LocationSelectDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(DistrictVo data) {
                        // The chosen district's name becomes the city, and the list restarts from
                        // page 1.
                        code = data.getName();
                        curPage = 1;
                        loadCameramanList(false);

                    }
                });
                locationSelectDialog.show();
                break;
            case R.id.allSortIndex:
                if(scoreSortDialog != null && scoreSortDialog.isShowing()){
                    scoreSortDialog.dismiss();
                    scoreSortDialog = null;
                }
                scoreSortDialog = new ScoreSortDialog(this);
                scoreSortDialog.setOnItemSelectListener(new ScoreSortDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(String data) {
                        soreSort = data;
                        // Maps "score" to 0 and "-score" to 1; any other string keeps 0.
                        int sort = 0;
                        if("score".equals(soreSort)){
                            sort = 0;
                        }else if("-score".equals(soreSort)){
                            sort = 1;
                        }
                        // Updates the in-memory user first, since loadCameramanList below reads
                        // the order from it.
                        UserFactory.getInstance().getCurrentUser().setSort(sort);
                        //数据库存储
                        User user = new User();
                        user.setSort(sort);
                        // Writes the choice through the user DAO helper, using a User that carries
                        // only the sort value.
                        OADaoManagerFactory.getUserDaoManger().getDataHelper(UserDao.class,User.class).update(user,null);

                        // Restarts from page 1 so the reordered list replaces the old rows.
                        curPage = 1;
                        loadCameramanList(false);
                    }
                });

                scoreSortDialog.show();
                break;
        }
    }
}
