/*
 * Hosts the main screen: fragments for the first three tabs, and for the fourth tab a panel of
 * entry rows that each open another screen. selectTab is the only place that switches tabs. It
 * runs at creation with the position extra and again from onNewIntent, so a relaunch with a new
 * position switches tabs in the same activity. onClick checks the tab ids first and then maps each
 * entry id to a target activity with its extras.
 */
package com.renvania.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.renvania.R;
import com.renvania.logic.user.UserFactory;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.discovery.DiscoveryFragment;
import com.renvania.ui.homepage.HomePageFragment;
import com.renvania.ui.message.SelectContactsActivity;
import com.renvania.ui.personcenter.activity.ApplyCameristActivity;
import com.renvania.ui.personcenter.activity.MyFansActivity;
import com.renvania.ui.personcenter.activity.MyIncomeActivity;
import com.renvania.ui.personcenter.activity.MyPhotoActivity;
import com.renvania.ui.personcenter.activity.MyPhotoAlbumActivity;
import com.renvania.ui.personcenter.activity.PersonDetailActivity;
import com.renvania.ui.personcenter.activity.SettingActivity;
import com.renvania.ui.personcenter.activity.SystemMsgActivity;
import com.renvania.ui.recognition.RecognitionFragment;

/**
 * 说明：主界面。底部四个标签：首页、发现、识别、我的；"我的"是本界面里的入口列表。
 * 整型参数 position 选择标签（0 为首页）。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    public static final String POSITION = "position";
    private static final int TAB_MINE = 3;

    private static final int[] TAB_IDS = {R.id.tabHome, R.id.tabDiscovery, R.id.tabRecognition, R.id.tabMine};

    private static final int[] ENTRY_IDS = {R.id.minePerson, R.id.mineOrders, R.id.mineBuyed, R.id.mineToScore,
            R.id.mineAlbums, R.id.mineFans, R.id.mineFollows, R.id.mineIncome, R.id.mineApply, R.id.mineMessages,
            R.id.mineGroupChat, R.id.mineSetting};

    /**
     * Holds only the three fragment tabs; index 3, TAB_MINE, has no fragment and uses minePanel
     * instead.
     */
    private Fragment[] fragments = new Fragment[3];

    private View minePanel;

    public MainActivity() {
        // Passes false to setShowProgressDialog before any lifecycle callback runs.
        setShowProgressDialog(false);
    }

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        minePanel = findViewById(R.id.minePanel);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        // Every id in TAB_IDS and ENTRY_IDS must exist in activity_main, or findViewById returns
        // null and this throws NullPointerException.
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        for (int id : ENTRY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        return true;
    }

    @Override
    protected boolean onCreateInitData(Bundle savedInstanceState) {
        // A missing extra falls back to 0.
        selectTab(getIntent().getIntExtra(POSITION, 0));
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so later reads see the new position and not the one
        // the activity was first started with.
        setIntent(intent);
        selectTab(intent.getIntExtra(POSITION, 0));
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }

    private void selectTab(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Each fragment is created and added on its first selection, shown on later
            // selections, and hidden when another tab is chosen, so it keeps its state. For
            // example, the first switch from 0 to 2 adds RecognitionFragment and hides
            // HomePageFragment, while DiscoveryFragment, never created, is skipped.
            if (i == position && fragments[i] == null) {
                fragments[i] = i == 0 ? new HomePageFragment() : i == 1 ? new DiscoveryFragment() : new RecognitionFragment();
                transaction.add(R.id.mainContent, fragments[i]);
            } else if (i == position) {
                transaction.show(fragments[i]);
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, as can happen from onNewIntent.
        transaction.commitAllowingStateLoss();
        // A position outside 0 to 3 hides every fragment and the panel and leaves no tab selected.
        minePanel.setVisibility(position == TAB_MINE ? View.VISIBLE : View.GONE);
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        // Tab clicks are handled first and return early, so the switch below sees only entry ids.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                selectTab(i);
                return;
            }
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.minePerson:
                intent.setClass(this, PersonDetailActivity.class);
                break;
            case R.id.mineOrders:
            case R.id.mineBuyed:
            case R.id.mineToScore:
                intent.setClass(this, MyPhotoActivity.class);
                // Picks MyPhotoActivity's starting page from the entry: mineOrders gives 0,
                // mineBuyed gives 1, mineToScore gives 2.
                intent.putExtra(MyPhotoActivity.CUR_PAGE, v.getId() == R.id.mineOrders ? 0 : v.getId() == R.id.mineBuyed ? 1 : 2);
                break;
            case R.id.mineAlbums:
                intent.setClass(this, MyPhotoAlbumActivity.class);
                break;
            case R.id.mineFans:
            case R.id.mineFollows:
                intent.setClass(this, MyFansActivity.class);
                // One activity serves both lists; the extra is MY_FANS for mineFans and MY_FOCUS
                // for mineFollows.
                intent.putExtra(MyFansActivity.DISPLAY_TYPE,
                        v.getId() == R.id.mineFans ? MyFansActivity.MY_FANS : MyFansActivity.MY_FOCUS);
                break;
            case R.id.mineIncome:
                intent.setClass(this, MyIncomeActivity.class);
                break;
            case R.id.mineApply:
                intent.setClass(this, ApplyCameristActivity.class);
                // A user who has applied (auth_status set and not 0) sees that application, read-only.
                Integer authStatus = UserFactory.getInstance().getCurrentUser().getAuth_status();
                // IS_NEW is passed as a string, not a boolean.
                intent.putExtra(ApplyCameristActivity.IS_NEW, authStatus != null && authStatus != 0 ? "0" : "1");
                break;
            case R.id.mineMessages:
                intent.setClass(this, SystemMsgActivity.class);
                break;
            case R.id.mineGroupChat:
                intent.setClass(this, SelectContactsActivity.class);
                break;
            case R.id.mineSetting:
                intent.setClass(this, SettingActivity.class);
                break;
            default:
                // An id not listed above starts nothing, and the empty Intent is dropped.
                return;
        }
        startActivity(intent);
    }
}
