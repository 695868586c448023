/*
 * Settings page that lets the user toggle message notifications, open the update, feedback and
 * about pages, clear cached data and log out. Clicks on every listened view go to one onClick that
 * branches on view id. The notification switch state lives in the view's selected flag and is
 * mirrored to shared preferences under msgSettings, which onCreateTaskAddView reads back to
 * restore it. Cache clearing runs synchronously and then posts a delayed message to mHandler,
 * which shows a centered toast.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.login.LoginFactory;
import com.renvania.service.utils.sdcardspace.CacheCleanUtils;
import com.renvania.service.utils.store.SharedPreferencesKeyInfo;
import com.renvania.service.utils.store.SharedPreferencesManagerFactory;
import com.renvania.ui.common.activity.BaseActivity;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Message code that mHandler maps to showCleanResult; it ignores any other code.
	 */
	private static final int CLEAN_SUCCESS = 0x0101;

	@Bind(R.id.detailBack) ImageView detailBack;
	@Bind(R.id.msgNotiSetting) ImageView msgNotiSetting; // 消息推送设置 开关
	@Bind(R.id.msgNotiLayout) RelativeLayout msgNotiLayout;
	@Bind(R.id.softUpdateLayout) RelativeLayout softUpdateLayout;  // 软件升级
	@Bind(R.id.feedbackLayout) RelativeLayout feedbackLayout;
	@Bind(R.id.cacheSize) TextView cacheSize;
	@Bind(R.id.clearCacheLayout) RelativeLayout clearCacheLayout; // 清除缓存
	@Bind(R.id.aboutUsLayout) RelativeLayout aboutUsLayout; // 关于我们
	@Bind(R.id.quitAccount) TextView quitAccount; // 退出账户

	/**
	 * Created with no Looper argument, so it uses the looper of the thread that constructs the
	 * activity, and the delayed toast runs on that thread.
	 */
	public Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CLEAN_SUCCESS:
				showCleanResult();
				break;
			}
		};
	};

	@Override
	protected boolean onCreateFindView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setting_layout);
		ButterKnife.bind(this);
		return true;
	}

	@Override
	protected boolean onCreateAddListener() {
		detailBack.setOnClickListener(this);
		msgNotiSetting.setOnClickListener(this);
		msgNotiLayout.setOnClickListener(this);
		softUpdateLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		quitAccount.setOnClickListener(this);
		return true;
	}

	@Override
	protected void onCreateTaskLoadData() {

	}

	@Override
	protected void onCreateTaskAddView() {
		Boolean msgNotiSettingsSwitch = SharedPreferencesManagerFactory.getSharedPreferencesManager()
				.getValue(SharedPreferencesKeyInfo.msgSettings, Boolean.class);
		// Null means the preference was never saved, so the switch keeps the selected state it has
		// in the layout.
		if (msgNotiSettingsSwitch != null) {
			msgNotiSetting.setSelected(msgNotiSettingsSwitch);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.detailBack:
				finish();
				break;
			case R.id.msgNotiSetting:
				// Flips the selected state, then stores the new value so the next launch of this
				// page restores it.
				if (msgNotiSetting.isSelected()) {
					msgNotiSetting.setSelected(false);
				} else {
					msgNotiSetting.setSelected(true);
				}
				SharedPreferencesManagerFactory.getSharedPreferencesManager().setValue(SharedPreferencesKeyInfo.msgSettings,
						msgNotiSetting.isSelected());
				break;
			case R.id.softUpdateLayout:
				Intent updateIntent = new Intent(this, VersionCheckActivity.class);
				startActivity(updateIntent);
				break;
			case R.id.feedbackLayout:
				Intent feedbackIntent = new Intent(this, FeedBackActivity.class);
				startActivity(feedbackIntent);
				break;
			case R.id.clearCacheLayout:
				cleanCache();
				break;
			case R.id.aboutUsLayout:
				Intent aboutIntent = new Intent(this, AboutUsActivity.class);
				startActivity(aboutIntent);
				break;
			// 退出账户，即登出
			case R.id.quitAccount:
				// This branch only makes the logout call and does not finish this page itself.
				LoginFactory.getInstance().directLogout();
				break;
		default:
				break;
		}
	}
	/**清除缓存
	 *
	 */
	private void cleanCache(){
		//调用统一的清除缓存的工具类
		CacheCleanUtils.clearAllCache(this);
		//清除成功后给提示操作成功
		mHandler.sendEmptyMessageDelayed(CLEAN_SUCCESS,1000);
	}
	
	/**
	 * Builds a custom toast from the toast_loading layout and shows it centered for the short
	 * duration. It appears one second after cleanCache runs, because cleanCache posts a delayed
	 * message.
	 */
	private void showCleanResult() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.toast_loading, (ViewGroup) findViewById(R.id.toast_root));
		Toast toast = new Toast(this);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(view);
		toast.show();

	}
}
