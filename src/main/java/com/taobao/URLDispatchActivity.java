/*
 * Opens the system content picker for an MP4 video, checks the chosen file and forwards its path
 * to the publishing page. onCreate runs a permission check and immediately launches the picker.
 * onActivityResult resolves the pick to a path and checks its extension, duration and size; on a
 * failed check it shows a toast and reopens the picker. A passing path and an empty title go as
 * extras, the query of this activity's launch URI is appended to the publish URL, and this
 * activity then finishes.
 */
package com.taobao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.taobao.android.nav.Nav;
import com.taobao.av.util.MediaFileUtils;
import com.taobao.av.util.PermissionUtils;
import com.taobao.av.util.SystemUtil;
import com.taobao.av.util.UriUtils;
import com.taobao.taorecorder.R;

/**
 * 选择本地视频并跳转到发布页面
 */
public class URLDispatchActivity extends Activity {

    private static final String TAG = "URLDispatchActivity";
    private static final int GET_LOCAL_VIDEO = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The picker is launched right after the check, without waiting for
        // onRequestPermissionsResult.
        PermissionUtils.checkPermission(this);

        getLocalVideo();
    }

    private void getLocalVideo() {
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        getAlbum.setType("video/mp4");
        startActivityForResult(getAlbum, GET_LOCAL_VIDEO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data or a URI, as when the picker is backed out of, closes the
        // activity; this check runs before the request code is looked at.
        if(data == null || data.getData() ==null) {
            finish();
            return;
        }
        if (SystemUtil.isApkDebugable()) {
            Log.d(TAG, "onActivityResult >>> requestCode:" + requestCode + ", resultCode:" + resultCode
                    + " ,source url: " + data.getData()
                    + ", real path:" + MediaFileUtils.getVideoPath(this, data.getData()));
        }

        if(requestCode == GET_LOCAL_VIDEO) {
            String availvideoPath = UriUtils.getPath(this,data.getData());
            if(TextUtils.isEmpty(availvideoPath)){
                finish();
                return ;
            }
            // This is a case-sensitive suffix match on the path, so "clip.mp4" passes while
            // "clip.MP4" fails.
            if(!availvideoPath.endsWith("mp4")){
                showToast(getString(R.string.taorecorder_video_format_limit));
                getLocalVideo();
                return;
            }

            // 时长不能超过60s 60 * 1000
            int videoTime = MediaFileUtils.getDuration(this,  availvideoPath);
            // Duration is in milliseconds, so a 61500 ms clip exceeds the 60000 ms limit and the
            // picker reopens.
            if (videoTime > 60 * 1000) {
                if (SystemUtil.isApkDebugable()) {
                    Log.d(TAG, "onActivityResult >>> videoTime : " + videoTime);
                }
                showToast(getString(R.string.taorecorder_video_time_limit));
                getLocalVideo();
                return;
            }

            // 文件大小不能超过20M
            long videoSize = MediaFileUtils.getVideoSize(this, data.getData());
            // The limit is 20971520 bytes, and the size is read from the content URI rather than
            // the resolved path.
            if (videoSize > 20 * 1024 * 1024) {
                if (SystemUtil.isApkDebugable()) {
                    Log.d(TAG, "onActivityResult >>> videoSize : " + videoSize);
                }
                showToast(getString(R.string.taorecorder_video_size_limit));
                getLocalVideo();
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("tempVideoPath", availvideoPath);
            bundle.putString("pub_title_key", "");

            // The query of the URI this activity was launched with is passed on unchanged to the
            // publish page.
            String pub_query = getIntent().getData().getEncodedQuery();
            StringBuffer sb = new StringBuffer("http://svideo.m.taobao.com/av/publisher.html");
            sb.append("?").append(pub_query);
            Nav.from(this).forResult(101).withExtras(bundle).toUri(sb.toString());
            this.finish();
        }


        super.onActivityResult(requestCode, resultCode, data);
    }


    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
