/*
 * Posts each message as a short toast on the main thread. The handler is bound to the main looper
 * when the manager is constructed, so an instance can be built and called from any thread.
 */
package com.renvania.ui.common.window;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenmelin.service.base.SingletonFactory;
import com.renvania.service.app.ApplicationServiceInfo;

/**
 * Shows short toasts with the application context. Callable from any thread: the toast is posted
 * to the main looper.
 */
public class ToastManager {

    private Handler handler = new Handler(Looper.getMainLooper());

    public void showMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The application context is looked up only when the toast runs, so the toast does
                // not depend on any activity.
                Toast.makeText(SingletonFactory.getInstance(ApplicationServiceInfo.class).getApplicationContext(),
                        message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
