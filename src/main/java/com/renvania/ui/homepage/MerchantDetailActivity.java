/*
 * Shows one merchant's details: a picture, its name and an intro in a WebView. Buttons go back,
 * open a map at the merchant's coordinates, or open its guide image. The merchant id arrives in
 * the intent under OID: onCreateFindView closes the screen when it is missing, and
 * onCreateTaskAddView requests the details with it. The answer is applied through a Handler
 * message. companyDetailVo is set only when that answer arrives, and the two navigation buttons do
 * nothing until then.
 */
package com.renvania.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.log.Logger;
import com.renvania.R;
import com.renvania.logic.homepage.HomePageFactory;
import com.renvania.logic.homepage.interfaces.IGetCompanyDetailListener;
import com.renvania.logic.homepage.response.CompanyDetailRsp;
import com.renvania.logic.homepage.vo.CompanyDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.discovery.activity.ProductMapActivity;

public class MerchantDetailActivity extends BaseActivity implements View.OnClickListener {

    // 加载所有数据
    public static final int LOAD_ALLDATA= 100;

    public static final String OID= "oid";

    /**
     * -1 marks a missing id, so a real id of -1 is rejected as well.
     */
    private int oid;
    /**
     * Stays null until a LOAD_ALLDATA message brings data; onClick checks it before navigating.
     */
    private CompanyDetailVo companyDetailVo;

    @Bind(R.id.merchantDetailBanner)
    ImageView merchantDetailBanner;                 // 商家大图
    @Bind(R.id.merchantDetailLocation)
    TextView merchantDetailLocation;
    @Bind(R.id.merchantDetailNav)
    ImageView merchantDetailNav;                    // 商家导航
    @Bind(R.id.merchantDetailBannerWebView)
    WebView merchantDetailBannerWebView;
    @Bind(R.id.merchantDetailBack)
    ImageView merchantDetailBack;
    @Bind(R.id.merchantDetailScenicNav)
    ImageView merchantDetailScenicNav;

    /**
     * Network answers are applied here, on the thread that created the activity.
     */
    private Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg ) {
            switch ( msg.what ){
                case LOAD_ALLDATA:
                    CompanyDetailRsp companyDetailRsp = ( CompanyDetailRsp ) msg.obj;
                    // A null response or null data leaves the screen unchanged and keeps the
                    // previous companyDetailVo.
                    if( ( null != companyDetailRsp ) && ( null != companyDetailRsp.getData() ) ){
                        // The picture path is appended to QTHttpUtil.getConfigurator() to form the
                        // image address.
                        companyDetailVo= companyDetailRsp.getData();
                        // 商家图片
                        GlideUtils.loadImageView( QTHttpUtil.getConfigurator() + companyDetailVo.getPic(),
                                merchantDetailBanner );
                        // 商家名称
                        merchantDetailLocation.setText( companyDetailVo.getName() );
                        CommonUtils.loadWebViewContent(merchantDetailBannerWebView, companyDetailVo.getIntro());

                    }
                    break;
            }
        }
    };

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView( R.layout.activity_merchant_detail_layout );
        ButterKnife.bind(this);

        // getIntExtra returns the default -1 when the extra is absent or is not an int; in that
        // case the screen toasts, finishes and returns false.
        oid= getIntent().getIntExtra(OID, -1);
        if( -1 == oid ){
            toastInfor("传入ID为空！");
            finish();
            return false;
        }

        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        // All three buttons share onClick, which tells them apart by view id.
        merchantDetailBack.setOnClickListener( this );
        merchantDetailNav.setOnClickListener( this );
        merchantDetailScenicNav.setOnClickListener( this );
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.i(TAG, "****************    MerchantDetailActivity  ******  onPause **********", false);
    }

    @Override
    protected void onCreateTaskAddView() {
        // The id is sent as a string. On success the response goes to the handler; on failure the
        // screen toasts and closes.
        HomePageFactory.getInstance().getCompanyDetail( String.valueOf( oid ), new IGetCompanyDetailListener() {
            @Override
            public void onSuccess( CompanyDetailRsp companyDetailRsp ) {
                 handler.sendMessage( handler.obtainMessage( LOAD_ALLDATA, companyDetailRsp ) );
            }

            @Override
            public void onFailed( int errorCode, String errorMsg ) {
                toastInfor("获取详情失败!");
                finish();
            }
        } );
    }

    @Override
    public void onClick( View v ) {
        switch ( v.getId() ){
            case R.id.merchantDetailNav:
                if( null != companyDetailVo ){
                    Intent intent= new Intent( this, ProductMapActivity.class );
                    // Latitude and longitude are passed to ProductMapActivity under "lat" and
                    // "lon".
                    intent.putExtra( "lat", companyDetailVo.getLatitude() );
                    intent.putExtra( "lon", companyDetailVo.getLongitude() );
                    startActivity( intent );
                }
                break;
            case R.id.merchantDetailBack:
                finish();
                break;
            case R.id.merchantDetailScenicNav:
                if( null != companyDetailVo ){
                    // NavImgActivity finishes at once when either the name or the guide image is
                    // empty, so a merchant without navimg ends in a toast there.
                    Intent intent= new Intent(this, NavImgActivity.class );
                    intent.putExtra( NavImgActivity.NAV_NAME, companyDetailVo.getName() );
                    intent.putExtra( NavImgActivity.NAV_IMAGE, companyDetailVo.getNavimg() );
                    startActivity( intent );
                }
                break;
        }
    }
}
