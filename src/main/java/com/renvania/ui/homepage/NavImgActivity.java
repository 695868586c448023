/*
 * Shows one guide image under a title made from its name, with a back button to close the screen.
 * The name and the image path arrive in the intent under NAV_NAME and NAV_IMAGE. onCreateFindView
 * closes the screen if either is null or empty, and onCreateTaskAddView fills the title and loads
 * the image.
 */
package com.renvania.ui.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.GlideUtils;

public class NavImgActivity extends BaseActivity implements View.OnClickListener {
    public static final String NAV_IMAGE= "navImage";
    public static final String NAV_NAME= "navName";

    private String navName;
    private String navImageUrl;

    @Bind(R.id.navImageBack)
    ImageView navImageBack;
    @Bind(R.id.navImageTitle)
    TextView navImageTitle;
    @Bind(R.id.navImage)
    ImageView navImage;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView( R.layout.activity_navimg_layout );
        ButterKnife.bind(this);

        navName= getIntent().getStringExtra(NAV_NAME);
        navImageUrl= getIntent().getStringExtra(NAV_IMAGE);
        // TextUtils.isEmpty treats null and "" the same, so a missing extra and an empty one both
        // close the screen.
        if( TextUtils.isEmpty(navName) || TextUtils.isEmpty( navImageUrl ) ){
            toastInfor("导览图信息出错！");
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        navImageBack.setOnClickListener( this );
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {
        navImageTitle.setText( navName + "导览图" );

        // The image path is appended to QTHttpUtil.getConfigurator(), the same way as for the
        // merchant picture.
        GlideUtils.loadImageView( QTHttpUtil.getConfigurator() + navImageUrl, navImage );
    }

    @Override
    public void onClick( View v ) {
        switch ( v.getId() ){
            case R.id.navImageBack:
                finish();
                break;
        }
    }
}
