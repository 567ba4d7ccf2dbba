/*
 * Connects MyAidouActivity's five view fields to the views with matching ids under the given root,
 * and clears them again on unbind. The constructor must run before the activity reads these
 * fields. unbind can run only once, because it nulls target and a second call throws
 * IllegalStateException.
 */
package com.brileto.alingdu_parent.ui.feature.child.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class MyAidouActivity_ViewBinding<T extends MyAidouActivity> implements Unbinder {
  protected T target;

  public MyAidouActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'",
        ImageView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'",
        TextView.class);
    // The field irc_myaidou maps to the id irc_my_aidou, which is spelled differently.
    target.irc_myaidou = Utils.findRequiredViewAsType(source, R.id.irc_my_aidou, "field 'irc_myaidou'", IRecyclerView.class);
    target.tvAidouNum = Utils.findRequiredViewAsType(source, R.id.tv_aidou_num, "field 'tvAidouNum'",
            TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'",
            RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.iv_back = null;
    target.tv_rule = null;
    target.irc_myaidou = null;
    target.tvAidouNum = null;
    target.rlEmpty = null;


    this.target = null;
  }
}
