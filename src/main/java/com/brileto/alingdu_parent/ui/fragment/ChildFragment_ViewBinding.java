/*
 * Connects a ChildFragment to its inflated layout. The constructor looks up each view by resource
 * id under the given root and writes it straight into a field of the fragment. Five of those views
 * also get a click listener that forwards to the fragment's single onViewClicked handler, and
 * these views are kept in this object's own fields. unbind reverses all of it: it clears every
 * fragment field, removes the five listeners and drops the fragment reference, so it can run only
 * once per binding.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Typed on T so a subclass of ChildFragment can reuse these bindings. Every fragment field written
 * here must be visible from this package, because each one is assigned directly.
 */
public class ChildFragment_ViewBinding<T extends ChildFragment> implements Unbinder {
  /**
   * Set from construction until unbind, and unbind treats null here as its "already cleared"
   * marker.
   */
  protected T target;

  /**
   * These five hold the views that carry listeners, separately from the fragment's own fields, so
   * unbind can still reach them to remove the listeners after the fragment fields are nulled.
   */
  private View timeStatisticClick;
  private View pullScoreClick;
  private View pullClick;
  private View headerClick;
  private View campusClick;

  /**
   * source is the root to search. Every lookup is required, so if any id is missing from the
   * layout, or names a view of an incompatible type, construction fails with an exception that
   * names the field from the string argument.
   */
  public ChildFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result so the same view can be cast
    // into the fragment field and also given a listener.
    View view;
    // The quoted description is used only in the exception message, when the id is absent or the
    // view is not a TextView.
    target.tv_get_nowscore = Utils.findRequiredViewAsType(source, R.id.tv_get_nowscore, "field 'tv_get_nowscore'", TextView.class);
    target.tv_get_nowshape = Utils.findRequiredViewAsType(source, R.id.tv_get_nowshape, "field 'tv_get_nowshape'", TextView.class);
    target.tv_get_hisscore = Utils.findRequiredViewAsType(source, R.id.tv_get_hisscore, "field 'tv_get_hisscore'", TextView.class);
    target.tv_get_hisshape = Utils.findRequiredViewAsType(source, R.id.tv_get_hisshape, "field 'tv_get_hisshape'", TextView.class);
    target.tv_gaikuo_nowscore = Utils.findRequiredViewAsType(source, R.id.tv_gaikuo_nowscore, "field 'tv_gaikuo_nowscore'", TextView.class);
    target.tv_gaikuo_nowshape = Utils.findRequiredViewAsType(source, R.id.tv_gaikuo_nowshape, "field 'tv_gaikuo_nowshape'", TextView.class);
    target.tv_gaikuo_hisscore = Utils.findRequiredViewAsType(source, R.id.tv_gaikuo_hisscore, "field 'tv_gaikuo_hisscore'", TextView.class);
    target.tv_gaikuo_hisshape = Utils.findRequiredViewAsType(source, R.id.tv_gaikuo_hisshape, "field 'tv_gaikuo_hisshape'", TextView.class);
    target.tv_tuili_nowscore = Utils.findRequiredViewAsType(source, R.id.tv_tuili_nowscore, "field 'tv_tuili_nowscore'", TextView.class);
    target.tv_tuili_nowshape = Utils.findRequiredViewAsType(source, R.id.tv_tuili_nowshape, "field 'tv_tuili_nowshape'", TextView.class);
    target.tv_tuili_hisscore = Utils.findRequiredViewAsType(source, R.id.tv_tuili_hisscore, "field 'tv_tuili_hisscore'", TextView.class);
    target.tv_tuili_hisshape = Utils.findRequiredViewAsType(source, R.id.tv_tuili_hisshape, "field 'tv_tuili_hisshape'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    target.tv_read_total = Utils.findRequiredViewAsType(source, R.id.tv_read_total, "field 'tv_read_total'", TextView.class);
    target.tv_create_count = Utils.findRequiredViewAsType(source, R.id.tv_create_count, "field 'tv_create_count'", TextView.class);
    target.tv_create_total = Utils.findRequiredViewAsType(source, R.id.tv_create_total, "field 'tv_create_total'", TextView.class);
    target.iv_pull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'iv_pull'", ImageView.class);
    target.iv_pull_score = Utils.findRequiredViewAsType(source, R.id.iv_pull_score, "field 'iv_pull_score'", ImageView.class);
    target.ll_performance = Utils.findRequiredViewAsType(source, R.id.ll_performance, "field 'll_performance'", LinearLayout.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.expand_score = Utils.findRequiredViewAsType(source, R.id.expand_score, "field 'expand_score'", ExpandableLayout.class);
    target.expand_performance = Utils.findRequiredViewAsType(source, R.id.expand_performance, "field 'expand_performance'", ExpandableLayout.class);
    // Field name and id differ here: the view with id irc_read_share lands in mIRecyclerView, so
    // searching by the field name will not turn up this id.
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_read_share, "field 'mIRecyclerView'", IRecyclerView.class);
    target.ll_test_score = Utils.findRequiredViewAsType(source, R.id.ll_test_score, "field 'll_test_score'", LinearLayout.class);
    target.ll_aidou = Utils.findRequiredViewAsType(source, R.id.ll_aidou, "field 'll_aidou'", LinearLayout.class);
    target.rl_choose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rl_choose'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_childName = Utils.findRequiredViewAsType(source, R.id.tv_childName, "field 'tv_childName'", TextView.class);
    target.tv_bean_count = Utils.findRequiredViewAsType(source, R.id.tv_bean_count, "field 'tv_bean_count'", TextView.class);
    target.iv_charge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'iv_charge'", ImageView.class);
    target.ll_child_create = Utils.findRequiredViewAsType(source, R.id.ll_child_create, "field 'll_child_create'", LinearLayout.class);
    target.ll_child_read = Utils.findRequiredViewAsType(source, R.id.ll_child_read, "field 'll_child_read'", LinearLayout.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.tv_msg_flag = Utils.findRequiredViewAsType(source, R.id.tv_msg_flag, "field 'tv_msg_flag'", TextView.class);
    target.tv_read_rank = Utils.findRequiredViewAsType(source, R.id.tv_read_rank, "field 'tv_read_rank'", TextView.class);
    target.iv_read_rank = Utils.findRequiredViewAsType(source, R.id.iv_read_rank, "field 'iv_read_rank'", ImageView.class);
    target.tv_create_rank = Utils.findRequiredViewAsType(source, R.id.tv_create_rank, "field 'tv_create_rank'", TextView.class);
    target.iv_create_rank = Utils.findRequiredViewAsType(source, R.id.iv_create_rank, "field 'iv_create_rank'", ImageView.class);
    // Clickable views are bound in two steps. First comes an untyped required lookup whose
    // description names both the field and the handler. Then a typed cast follows, so a failure
    // message says which binding broke.
    view = Utils.findRequiredView(source, R.id.ll_time_statistic, "field 'llTimeStatistic' and method 'onViewClicked'");
    target.llTimeStatistic = Utils.castView(view, R.id.ll_time_statistic, "field 'llTimeStatistic'", LinearLayout.class);
    timeStatisticClick = view;
    // The debouncing wrapper suppresses rapid repeat taps before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so the one handler serves all five views and
        // has to tell them apart itself, for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Same two-step lookup and forwarding listener for rl_pull_score; the next two blocks repeat
    // it for rl_pull and iv_header.
    view = Utils.findRequiredView(source, R.id.rl_pull_score, "field 'rlPullScore' and method 'onViewClicked'");
    target.rlPullScore = Utils.castView(view, R.id.rl_pull_score, "field 'rlPullScore'", RelativeLayout.class);
    pullScoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pull, "field 'rlPull' and method 'onViewClicked'");
    target.rlPull = Utils.castView(view, R.id.rl_pull, "field 'rlPull'", RelativeLayout.class);
    pullClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to ImageView, so iv_header in the layout must be an ImageView or a subclass, or this
    // step throws.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onViewClicked'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    headerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups resume here; this class gives none of these views a listener.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.rl_foot_bar = Utils.findRequiredViewAsType(source, R.id.rl_foot_bar, "field 'rl_foot_bar'", RelativeLayout.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    // Fifth and last view with a listener; campusClick keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_campus, "field 'ivCampus' and method 'onViewClicked'");
    target.ivCampus = Utils.castView(view, R.id.iv_campus, "field 'ivCampus'", ImageView.class);
    campusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once, because a second call finds target null and throws. Once it returns,
   * all of the fragment's bound view fields are null, so code using them must run only while bound
   * or check for null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the clearing below works through one reference while this.target stays
    // set; this.target is reset only at the very end.
    T target = this.target;
    // Double unbind is reported with this exception rather than ignored silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment fields lets the views and their layout be freed while the fragment
    // object itself lives on.
    target.tv_get_nowscore = null;
    target.tv_get_nowshape = null;
    target.tv_get_hisscore = null;
    target.tv_get_hisshape = null;
    target.tv_gaikuo_nowscore = null;
    target.tv_gaikuo_nowshape = null;
    target.tv_gaikuo_hisscore = null;
    target.tv_gaikuo_hisshape = null;
    target.tv_tuili_nowscore = null;
    target.tv_tuili_nowshape = null;
    target.tv_tuili_hisscore = null;
    target.tv_tuili_hisshape = null;
    target.rl = null;
    target.ll_1 = null;
    target.tv_read_count = null;
    target.tv_read_total = null;
    target.tv_create_count = null;
    target.tv_create_total = null;
    target.iv_pull = null;
    target.iv_pull_score = null;
    target.ll_performance = null;
    target.ll_container = null;
    target.expand_score = null;
    target.expand_performance = null;
    target.mIRecyclerView = null;
    target.ll_test_score = null;
    target.ll_aidou = null;
    target.rl_choose = null;
    target.rl_title = null;
    target.tv_childName = null;
    target.tv_bean_count = null;
    target.iv_charge = null;
    target.ll_child_create = null;
    target.ll_child_read = null;
    target.mViewFlipper = null;
    target.tv_msg_flag = null;
    target.tv_read_rank = null;
    target.iv_read_rank = null;
    target.tv_create_rank = null;
    target.iv_create_rank = null;
    target.llTimeStatistic = null;
    target.rlPullScore = null;
    target.rlPull = null;
    target.iv_header = null;
    target.llLayout = null;
    target.rl_foot_bar = null;
    target.et_message = null;
    target.tv_send = null;
    target.iv_message = null;
    target.ivCampus = null;

    // Each listener is an anonymous inner class that holds target, so detaching it breaks the link
    // from view to fragment; the holder field is then nulled as well.
    timeStatisticClick.setOnClickListener(null);
    timeStatisticClick = null;
    pullScoreClick.setOnClickListener(null);
    pullScoreClick = null;
    pullClick.setOnClickListener(null);
    pullClick = null;
    headerClick.setOnClickListener(null);
    headerClick = null;
    campusClick.setOnClickListener(null);
    campusClick = null;

    // Done last, so the guard above sees null on any later call.
    this.target = null;
  }
}
