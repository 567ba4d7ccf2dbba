// Replacement for AndroidFire's common module (not published): a request's subscriber that shows the loading
// dialog while it runs and hands the answer to _onNext, or the server's message (or a network message) to _onError.
package com.jaydenxiao.common.baserx;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaydenxiao.common.commonwidget.LoadingDialog;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final boolean showDialog;

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog && mContext instanceof Activity) {
            LoadingDialog.showDialogForLoading((Activity) mContext, "加载中...");
        }
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        _onError(messageOf(e));
    }

    private static String messageOf(Throwable e) {
        if (e instanceof HttpException) {
            try {
                JsonElement body = new JsonParser().parse(((HttpException) e).response().errorBody().string());
                JsonObject object = body.getAsJsonObject();
                if (object.has("msg")) {
                    return object.get("msg").getAsString();
                }
            } catch (Exception ignored) {
                // not a {code, msg} answer
            }
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof IOException) {
            return "网络不可用";
        }
        return "请求出错，请稍后重试";
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
