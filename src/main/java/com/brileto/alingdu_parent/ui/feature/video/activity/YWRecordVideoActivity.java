package com.brileto.alingdu_parent.ui.feature.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.brileto.alingdu_parent.bean.RecordVideoBean;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.taobao.TaoRecordVideoActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import vn.tungdx.mediapicker.utils.MediaUtils;

/**
 * 录制视频: 打开录像页 (TaoRecordVideoActivity); 录好、选完滤镜后, 录像的发布页 (publisher.html) 回到这里:
 * 保存视频, 取一帧作视频图片, 通过 finish_record 把视频交给上传页 (VideoFragment)
 */
public class YWRecordVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tempVideoPath = getIntent().getStringExtra("tempVideoPath");
        if (tempVideoPath == null) {
            startActivity(new Intent(this, TaoRecordVideoActivity.class));
        } else if (publish(tempVideoPath)) {
            setResult(RESULT_OK);
        }
        finish();
    }

    private boolean publish(String tempVideoPath) {
        File video = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "VID_" + System.currentTimeMillis() + ".mp4");
        try {
            video.getParentFile().mkdirs();
            Files.copy(new File(tempVideoPath).toPath(), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            LogUtils.loge("保存录制的视频失败" + e);
            return false;
        }
        String jpgPath = FileUtil.saveFile(this, video.getName() + ".jpg",
                FileUtil.getVideoThumbnail(video.getPath(), 150, 150, MediaStore.Images.Thumbnails.MINI_KIND));
        long duration = MediaUtils.getDuration(this, video.getPath());
        RxBus.getInstance().post("finish_record", new RecordVideoBean(video.getPath(), jpgPath,
                TimeUtil.formatData(TimeUtil.dateFormatMS, duration), (int) video.length()));
        return true;
    }
}
