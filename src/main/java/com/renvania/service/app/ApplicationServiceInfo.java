/*
 * Holds the Android application context. On first read it is filled in lazily from the running
 * RenvaniaApplication instance, and it stays null if that instance does not exist yet.
 */
package com.renvania.service.app;

import android.content.Context;

import com.renvania.ui.app.RenvaniaApplication;

public class ApplicationServiceInfo {

    private Context applicationContext;

    public Context getApplicationContext() {
        if(applicationContext == null && RenvaniaApplication.getInstance() != null){
            applicationContext = RenvaniaApplication.getInstance().getApplicationContext();
        }

        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

}
