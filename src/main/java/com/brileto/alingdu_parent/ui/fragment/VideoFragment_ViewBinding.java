/*
 * Fills VideoFragment's nine view fields, four ImageViews, three TextViews and two EditTexts, from
 * the matching ids in the root view, and sets all nine back to null in unbind.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
    protected T target;

    public VideoFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the root view or the view is not the
        // expected class, naming the field in the message. Every id listed here must therefore
        // exist in whatever layout VideoFragment inflates.
        target.iv_select_pic = Utils.findRequiredViewAsType(source, R.id.iv_select_pic, "field 'iv_select_pic'", ImageView.class);
        target.iv_select_video = Utils.findRequiredViewAsType(source, R.id.iv_select_video, "field 'iv_select_video'", ImageView.class);
        target.iv_pic_dis = Utils.findRequiredViewAsType(source, R.id.iv_pic_dis, "field 'iv_pic_dis'", ImageView.class);
        target.iv_video_dis = Utils.findRequiredViewAsType(source, R.id.iv_video_dis, "field 'iv_video_dis'", ImageView.class);
        target.tv_video_des = Utils.findRequiredViewAsType(source, R.id.tv_video_des, "field 'tv_video_des'", TextView.class);
        target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
        target.et_bookName = Utils.findRequiredViewAsType(source, R.id.et_bookName, "field 'et_bookName'", EditText.class);
        target.et_video_des = Utils.findRequiredViewAsType(source, R.id.et_video_des, "field 'et_video_des'", EditText.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.iv_select_pic = null;
        target.iv_select_video = null;
        target.iv_pic_dis = null;
        target.iv_video_dis = null;
        target.tv_video_des = null;
        target.tv_upload = null;
        target.et_bookName = null;
        target.et_video_des = null;
        target.tv_num = null;

        // Dropping target last is what lets a repeated unbind be caught by the null check above.
        this.target = null;
    }
}
