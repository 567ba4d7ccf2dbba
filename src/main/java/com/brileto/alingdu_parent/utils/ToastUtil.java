package com.brileto.alingdu_parent.utils;

import android.widget.Toast;

import com.brileto.alingdu_parent.app.AppApplication;

/**
 * 短提示
 */
public class ToastUtil {
    public static void showShort(String msg) {
        Toast.makeText(AppApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
