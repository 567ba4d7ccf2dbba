/*
 * Binds views from the fragment's layout to MineFragment's fields by id when constructed, and
 * clears them again in unbind. Each lookup throws if the view is missing or of the wrong type,
 * naming the field in the message.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The iv_header view becomes the avatar field mCircleImageView.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mCircleImageView'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.ll_my_child = Utils.findRequiredViewAsType(source, R.id.ll_my_child, "field 'll_my_child'", LinearLayout.class);
    target.iv_user_info = Utils.findRequiredViewAsType(source, R.id.iv_user_info, "field 'iv_user_info'", ImageView.class);
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    target.ll_my_video = Utils.findRequiredViewAsType(source, R.id.ll_my_video, "field 'll_my_video'", LinearLayout.class);
    target.ll_test = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'll_test'", LinearLayout.class);
    target.ptr_refresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_refresh'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may be called only once; a second call throws, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCircleImageView = null;
    target.tv_username = null;
    target.ll_my_child = null;
    target.iv_user_info = null;
    target.ll_setting = null;
    target.ll_my_video = null;
    target.ll_test = null;
    target.ptr_refresh = null;

    this.target = null;
  }
}
