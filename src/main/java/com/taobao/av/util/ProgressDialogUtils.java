/*
 * Shows and hides one progress dialog per helper instance. The dialog is created on the first
 * show, reused with a new message and cancel listener on later shows, and dropped on dismiss so
 * the next show builds it against the new context.
 */
package com.taobao.av.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 
 * Description:ProgressDialogUtils
 *
 */
public class ProgressDialogUtils {
	private ProgressDialog mProgressDialog;
	/**
	 * Description: 显示进度条
	 * @param context
	 * @param msg
	 * @param listener
	 */
	public void showProgressDialog(Context context, CharSequence msg, DialogInterface.OnCancelListener listener) {
		// Nothing is shown for a non-Activity context or a finishing activity, since the dialog
		// needs a live window.
		if((context instanceof Activity) && !((Activity)context).isFinishing()){
			if (mProgressDialog == null) {
				mProgressDialog = new ProgressDialog(context,ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
			}
			mProgressDialog.setMessage(msg);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setOnCancelListener(listener);
			try{
				mProgressDialog.show();
			}catch(Exception e){
				
			}
		}
	}
	/**
	 * 
	 * Description: 显示进度条
	 * @param context
	 * @param strId
	 * @param listener
	 */
	public void showProgressDialog(Context context,int strId, DialogInterface.OnCancelListener listener) {
		showProgressDialog(context,context.getString(strId),listener);
	}
	/**
	 * 
	 * Description: 显示进度条
	 * @param context
	 * @param strId
	 */
	public void showProgressDialog(Context context,int strId) {
		showProgressDialog(context,context.getString(strId),null);
	}
	/**
	 * 
	 * Description: 取消进度条
	 */
	public void dismissProgressDialog() {
		// A dialog that exists but is not showing is kept and reused by the next show.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
			mProgressDialog=null;
		}
	}
}
