/*
 * Gives subclasses a fixed startup sequence, a shared progress dialog and toast helpers. onCreate
 * runs the subclass steps in order (find views, add listeners, init data) and stops at the first
 * one that returns false. The first onResume then loads data on a worker thread and adds views on
 * the UI thread before closing the progress dialog. The activity registers with the app's process
 * list on create and on a new intent, and leaves it in finish. isShowing is true after onStart or
 * onResume and false after onPause, onStop or onDestroy.
 */
package com.renvania.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.zenmelin.service.base.SingletonFactory;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.pool.ThreadUtil;
import com.zenmelin.service.pool.interfaces.IRunnableExecuteWork;
import com.renvania.R;
import com.renvania.logic.common.appprocess.ApplicationProcessFactory;
import com.renvania.ui.common.widget.CommonUntouchedDialog;
import com.renvania.ui.common.window.ToastManager;

public abstract class BaseActivity extends FragmentActivity {
    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Message codes for baseHandler, one to show the dialog and one to close it. The close code
     * also serves as the 30 second auto dismiss.
     */
    private static final int SHOW_PROGRESS_DIALOG = 10;
    private static final int DISMISS_PROGRESS = 11;
    private CommonUntouchedDialog progressDialog;
    private String progressDialogMessage;
    private boolean isShowProgressDialog = true;
    /**
     * True until the first onResume, which uses it to run the one-time load instead of
     * onBaseResume.
     */
    private boolean isBaseOnCreate = true;
    public boolean isShowing = false;

    protected abstract boolean onCreateFindView(Bundle savedInstanceState);

    protected abstract boolean onCreateAddListener();

    protected abstract void onCreateTaskLoadData();

    protected View mLoadingView;

    /**
     * Created without a looper argument, so it runs on the thread that builds the activity, the
     * main thread. Exceptions from showing or closing the dialog are logged rather than thrown.
     */
    Handler baseHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            try {

                switch (msg.what) {
                    case SHOW_PROGRESS_DIALOG:
                        if (progressDialog == null) {
                            // The dialog is built on the last activity in the process list, which
                            // may be a different activity from this one.
                            progressDialog = new CommonUntouchedDialog(getLastActivity());
                        }
                        progressDialog.setMessage(progressDialogMessage);
                        progressDialog.show();
                        break;
                    case DISMISS_PROGRESS:
                        dismissProgress();
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            } catch (Exception e) {
                Logger.w(TAG, e.getLocalizedMessage(), e);
            }
        };
    };


    private boolean isOnCreateDismiss = true;


    /**
     * Posts the show to the UI thread and skips it once the activity is finishing. With auto
     * dismiss, a close is queued for 30 * 1000 = 30000 ms later, so a dialog left open closes
     * after 30 seconds.
     */
    public void showProgress(boolean isAutomaticDismiss) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isFinishing()) {
                        if (progressDialog == null) {
                            progressDialog = new CommonUntouchedDialog(getLastActivity());
                        }
                        progressDialog.setMessage(progressDialogMessage);
                        progressDialog.show();
                    }

                } catch (Exception e) {
                    Logger.w(TAG, e.getLocalizedMessage(), e);
                }
            }
        });
        if (isAutomaticDismiss)
            baseHandler.sendEmptyMessageDelayed(DISMISS_PROGRESS,
                    30 * 1000);
    }

    public void showProgress() {
        // Uses the default message from resources, and the dialog shown here always auto
        // dismisses.
        progressDialogMessage = getResources().getString(R.string.common_progress_wait_message);
        showProgress(true);
    }

    public void showProgress(String message) {
        progressDialogMessage = message;
        showProgress(true);
    }

    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Also clears a pending show, so a queued show cannot reopen the dialog after this
                // close.
                baseHandler.removeMessages(SHOW_PROGRESS_DIALOG);
                // The auto dismiss queued by an earlier show must not close a later dialog.
                baseHandler.removeMessages(DISMISS_PROGRESS);
                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                        // Cleared so that the next show builds a fresh dialog; the catch clears it
                        // too when dismiss throws.
                        progressDialog = null;
                    } catch (Exception e) {
                        progressDialog = null;
                        Logger.w(TAG,
                                e.getLocalizedMessage(),
                                e);
                    }
                }
            }
        });
    }


    public static BaseActivity getLastActivity() {
        return (BaseActivity) ApplicationProcessFactory
                .getIApplicationProcess().getLastActivity();

    }

    /**
     * Final, so subclasses hook in only through the step methods. If onCreateFindView returns
     * false, for example, listeners and init data are skipped. Calling
     * setShowProgressDialog(false) inside onCreateFindView is early enough to suppress the dialog,
     * because the flag is read after that step.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is set, and onCreateFindView sets the content next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ApplicationProcessFactory
                .getIApplicationProcess().addActivity(this);

        boolean isNextStep = true;

        if (isNextStep) {
            isNextStep = onCreateFindView(savedInstanceState);
            initNav();
        }

        if (isNextStep && isShowProgressDialog) {
            showProgress();
        }

        if (isNextStep) {
            isNextStep = onCreateAddListener();

        }
        if (isNextStep) {
            isNextStep = onCreateInitData(savedInstanceState);
        }

        if (isNextStep) {
            isShowing = true;
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        isShowing = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ApplicationProcessFactory
                .getIApplicationProcess().addActivity(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        isShowing = false;
    }


    @Override
    protected void onResume() {

        super.onResume();
        isShowing = true;

        // First resume only: loads data off the UI thread, then adds views on it. isFinishing is
        // checked before each half, so a closing activity skips the work.
        if (isBaseOnCreate) {
            isBaseOnCreate = false;
            // 在新的窗体创建好后处理事件
            ThreadUtil
                    .execute(new IRunnableExecuteWork() {

                        @Override
                        public void run() {

                            if (isFinishing())
                                return;
                            // 在非ui线程处理事件
                            onCreateTaskLoadData();
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    if (isFinishing())
                                        return;
                                    // 在ui线程处理事件
                                    onCreateTaskAddView();
                                    // With setOnCreateDismiss(false), the startup dialog stays
                                    // open until the subclass closes it or the 30 second auto
                                    // dismiss fires.
                                    if (isOnCreateDismiss) {
                                        dismissProgress();
                                    }

                                }
                            });

                        }
                    });
        } else {
            // Later resumes close any leftover dialog and hand off to onBaseResume.
            dismissProgress();
            onBaseResume();
        }
    }

    protected void onBaseResume() {
    }


    protected abstract void onCreateTaskAddView();

    @Override
    protected void onPause() {

        super.onPause();
        isShowing = false;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        isShowing = false;
    }

    /**
     * Posts to the UI thread, so it can be called from the worker thread that runs
     * onCreateTaskLoadData.
     */
    public void toastInfor(final String infor) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                SingletonFactory.getInstance(ToastManager.class).showMessage(
                        infor);
            }
        });
    }

    public void toastInfor(int message) {
        toastInfor(getString(message));
    }

    protected void initNav() {
    }

    protected boolean onCreateInitData(Bundle savedInstanceState) {
        return true;
    }

    public void setOnCreateDismiss(boolean isOnCreateDismiss) {
        this.isOnCreateDismiss = isOnCreateDismiss;
    }

    public boolean isShowProgressDialog() {
        return isShowProgressDialog;
    }

    public void setShowProgressDialog(boolean isShowProgressDialog) {
        this.isShowProgressDialog = isShowProgressDialog;
    }

    @Override
    public void finish() {
        // Closes the dialog and leaves the process list before the platform finishes the activity.
        dismissProgress();
        ApplicationProcessFactory
                .getIApplicationProcess().removeActivity(this);

        super.finish();
    }

}
