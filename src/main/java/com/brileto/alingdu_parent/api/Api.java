package com.brileto.alingdu_parent.api;

import android.content.Context;

import com.brileto.alingdu_parent.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求: 服务器地址取自设置 R.string.base_url
 */
public class Api {
    private static ApiService sService;

    /**
     * @param hostType 服务器类型 (只有0: 业务服务器)
     * @param appCode  调用方的接口编号, 服务器一视同仁
     */
    public static synchronized ApiService getDefault(int hostType, Context context, String appCode) {
        if (sService == null) {
            sService = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sService;
    }

    /**
     * 不使用缓存, 每次都向服务器请求
     */
    public static String getCacheControl() {
        return "no-cache";
    }
}
