/*
 * Uncaught-exception handler that logs each crash and hands a ServiceException, whether thrown
 * directly or as the immediate cause, to the registered listeners. It then either absorbs that
 * exception or passes it on to the handler that was the default when this object was built.
 * Exceptions of any other kind go straight to that earlier handler. Listeners live in a
 * synchronized list guarded both by the list's own lock and by this object's lock.
 */
package com.renvania.logic.common.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenmelin.service.base.SingletonFactory;
import com.zenmelin.service.exception.ExceptionListener;
import com.zenmelin.service.exception.ServiceException;
import com.zenmelin.service.exception.ServiceExceptionCode;
import com.zenmelin.service.log.Logger;
import com.renvania.service.app.ApplicationServiceInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler{

	private final static String TAG=ExceptionHandler.class.getSimpleName();
	
	private Context context;
	
	private List<ExceptionListener> exceptionListeners=Collections.synchronizedList(new ArrayList<ExceptionListener>());
	
	private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
	
	public ExceptionHandler() {
		// Captured once at construction: the default handler in place at this moment is the one
		// that later receives every exception not absorbed below.
		this.uncaughtExceptionHandler=Thread.getDefaultUncaughtExceptionHandler();
		this.context=SingletonFactory.getInstance(ApplicationServiceInfo.class).getApplicationContext();
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		
		Logger.e(TAG, ex.getLocalizedMessage(),ex);
		
		ByteArrayOutputStream errorOutput=new ByteArrayOutputStream();
		
		ex.printStackTrace(new PrintStream(errorOutput));
		
		if(ex instanceof ServiceException||ex.getCause() instanceof ServiceException){
			
			ServiceException serviceException=null;
			
			if(ex instanceof ServiceException){
				serviceException=(ServiceException)ex;
			}else{
				serviceException=(ServiceException)ex.getCause();
			}
			
			
			// Iterating a synchronized list still requires holding its lock by hand. Listeners
			// receive the original throwable, not the unwrapped ServiceException.
			synchronized(exceptionListeners){
				for(ExceptionListener exceptionListener:exceptionListeners){
					if(exceptionListener!=null){
						exceptionListener.handleException(ex);
					}
				}
			}
			
			ServiceExceptionCode serviceExceptionCode=ServiceExceptionCode.getExceptionCode(serviceException.getErrorCode());
			
			switch (serviceExceptionCode) {

			// A database-closed error is only logged as a warning and is not forwarded, so the
			// earlier handler never sees it.
			case databaeseIsCloseCode:
				
				Logger.w(TAG, "handler dao exception.");
				
				break;


			default:
				uncaughtExceptionHandler.uncaughtException(thread, ex);
				break;
			}
			
			
		}else{
			uncaughtExceptionHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * Returns null when the package manager cannot find this package.
	 */
	public static String getVersionName(Context context) {
		String versionName = null;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	public synchronized void addExceptionListener(ExceptionListener exceptionListener) {
		
		if(exceptionListeners==null){
			exceptionListeners=Collections.synchronizedList(new ArrayList<ExceptionListener>());
		}
		
		exceptionListeners.add(exceptionListener);
	}
	
	public synchronized void removeExceptionListener(ExceptionListener exceptionListener){
		
		if(exceptionListeners!=null){
			exceptionListeners.remove(exceptionListener);
		}
		
	}
}
