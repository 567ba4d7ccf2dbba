/*
 * Binds BookFragment's view fields to the views in its inflated layout and releases them again, in
 * the style of ButterKnife. The constructor looks up each required id in source and assigns the
 * result to the matching field. unbind sets those same fields to null and drops the target, so it
 * can only be called once.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class BookFragment_ViewBinding<T extends BookFragment> implements Unbinder {
  protected T target;

  public BookFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The recycler with id irc_book goes to mIRecyclerView. The other ids match their field names.
    // The string argument names the field in the error that findRequiredViewAsType raises when the
    // view is missing or of the wrong type.
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_book, "field 'mIRecyclerView'", IRecyclerView.class);
    target.ll_cate = Utils.findRequiredViewAsType(source, R.id.ll_cate, "field 'll_cate'", LinearLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rl_grade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rl_grade'", RelativeLayout.class);
    target.rl_ability = Utils.findRequiredViewAsType(source, R.id.rl_ability, "field 'rl_ability'", RelativeLayout.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_ability = Utils.findRequiredViewAsType(source, R.id.tv_ability, "field 'tv_ability'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    // v1 to v4 are bound as plain View with no cast, because the fragment only changes their
    // visibility.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;
    target.ll_cate = null;
    target.rl_all = null;
    target.rl_grade = null;
    target.rl_ability = null;
    target.rl_video = null;
    target.tv_all = null;
    target.tv_grade = null;
    target.tv_ability = null;
    target.tv_video = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.ll_search = null;

    // Dropping the target reference is what makes any later unbind throw.
    this.target = null;
  }
}
