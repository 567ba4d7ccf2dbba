/*
 * Shows a modal dialog where a parent rewards a student for a recitation task. The parent either
 * picks one of three preset amounts from the ACache list "awardNumNew" or types an amount.
 * showDialogForLoading builds and shows the Dialog, then initDialog wires the views. All state
 * lives in static fields, so only one dialog is tracked at a time, and the chosen amount, the
 * typed-mode flag and the cached balance persist between showings. On confirm, an affordable
 * amount is posted on RxBus under "chineseHomework_award"; otherwise the charge activity opens,
 * and either way cancelDialogForLoading closes the dialog.
 */
package com.brileto.alingdu_parent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.RewardStudentBean;
import com.brileto.alingdu_parent.ui.feature.payaidou.charge.AiDouChargeNewActivity;
import com.brileto.alingdu_parent.utils.StringUtil;

import java.util.ArrayList;

public class ReciteTaskRewardDialog {

    /**
     * Preset amount used when isSelectCount is false. It starts as the middle cached entry and is
     * replaced by whichever preset is tapped. If the cache list is missing, it keeps the value
     * from an earlier showing, or 0 on the first one.
     */
    private static int aidou;
    /**
     * The single tracked dialog; each showDialogForLoading call overwrites it, so
     * cancelDialogForLoading only ever closes the most recent one.
     */
    private static Dialog mLoadingDialog;
    /**
     * True means confirm uses the typed amount, false means it uses aidou. It is set by tapping
     * the input and cleared by a preset tap, the back key and both confirm outcomes.
     */
    static boolean isSelectCount = false; //是否选择了爱豆输入框
    /**
     * Balance string from the preference key "beancount", re-read on each initDialog; both confirm
     * paths need it to be a non-null decimal string.
     */
    static String beancount; //学员爱豆数

    /**
     * Inflates the layout, dims behind the window at half strength and shows it, then fills it
     * through initDialog. Outside touches never close it, and the returned Dialog is the same
     * object kept in mLoadingDialog.
     */
    public static Dialog showDialogForLoading(final Activity context,
                                              boolean cancelable, final String studentId, final String studentTaskId) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recitetask_reward, null);
        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        mLoadingDialog.getWindow().setDimAmount(0.5f);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts only on the first event of a back press (repeat count 0). It leaves typed
                // mode and dismisses even when cancelable is false, and returning false still lets
                // the dialog's own back handling run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    isSelectCount = false;
                    mLoadingDialog.dismiss();
                    return false;
                }
                return false;
            }
        });

        mLoadingDialog.setContentView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();

        initDialog(context,view,studentId,studentTaskId);  // 赋值操作
        return mLoadingDialog;
    }

    /**
     * Reads the preset list and the balance, fills the labels, then attaches listeners for typed
     * entry, the three presets, confirm and close.
     */
    private static void initDialog(final Activity context, View view, final String studentId, final String studentTaskId) {

        // The list is read at indexes 0 to 2, and each entry is cast to int, so the entries must
        // be Integer values. It is null when nothing is cached; the labels then stay as the layout
        // defines them, and preset taps only clear the input.
        final ArrayList awardNum = (ArrayList) ACache.get(context).getAsObject("awardNumNew");
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        final RelativeLayout rl_left = (RelativeLayout) view.findViewById(R.id.rl_left);
        final RelativeLayout rl_center = (RelativeLayout) view.findViewById(R.id.rl_center);
        final RelativeLayout rl_right = (RelativeLayout) view.findViewById(R.id.rl_right);
        final TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        final TextView tv_center = (TextView) view.findViewById(R.id.tv_center);
        final TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        final ImageView iv_left = (ImageView) view.findViewById(R.id.iv_left);
        final ImageView iv_center = (ImageView) view.findViewById(R.id.iv_center);
        final ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
        ImageView ivAwardClose = (ImageView) view.findViewById(R.id.iv_award_close);
        final TextView tvTotalBeans = (TextView) view.findViewById(R.id.tv_total_beans);
        final LastInputEditText etBeanNum = (LastInputEditText) view.findViewById(R.id.et_bean_num);

        // Enters typed mode: shows the cursor and removes the highlight background, check icon and
        // accent colour from all three presets, so none appears chosen.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectCount = true;
                etBeanNum.setCursorVisible(true);
                iv_left.setVisibility(View.INVISIBLE);
                iv_center.setVisibility(View.INVISIBLE);
                iv_right.setVisibility(View.INVISIBLE);
                rl_left.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_reward);
                tv_left.setTextColor(context.getResources().getColor(R.color.text_normal));
                tv_center.setTextColor(context.getResources().getColor(R.color.text_normal));
                tv_right.setTextColor(context.getResources().getColor(R.color.text_normal));

            }
        };
        etBeanNum.setOnClickListener(onClickListener);

        etBeanNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search action or Enter only hides the keyboard and consumes the event; nothing
                // is submitted, and confirm stays the only way to send.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyBordUtil.hideSoftKeyboard(etBeanNum);
                    return true;
                }
                return false;

            }
        });

        etBeanNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.loge("beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.loge("onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.loge("afterTextChanged");
                // Clears a lone "0", so zero can't be sent as a typed amount. The setText call
                // fires afterTextChanged again with an empty string, which fails this check, so it
                // doesn't loop.
                if (s.toString().equals("0")) {
                    etBeanNum.setText("");
                }
            }
        });

        if (awardNum != null) {
            // Defaults the preset amount to the middle entry; for example, a cached list of 10,
            // 20, 50 gives aidou = 20 before any tap.
            aidou =(int)awardNum.get(1);
        }

        beancount = SPUtils.getSharedStringData(context,"beancount");
        tvTotalBeans.setText(beancount);

        if (awardNum != null) {
            tv_left.setText(awardNum.get(0) + "爱豆");
            tv_center.setText(awardNum.get(1) + "爱豆");
            tv_right.setText(awardNum.get(2) + "爱豆");
        }

        /**
         * 去打赏
         */
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Typed mode. Empty input shows a toast and keeps the dialog open; every other
                // branch closes it.
                if (isSelectCount) {
                    if (StringUtil.isEmpty(etBeanNum.getText().toString())) {
                        ToastUitl.showShort("请输入打赏数量");
                        return;
                    }

                    // Worked example for the check below: balance "120" and input "95" pass on
                    // length alone (3 > 2). With "120" against "130" the lengths are equal and
                    // compareTo is negative, so the charge activity opens instead.
                    String input = etBeanNum.getText().toString();
                    // 按数值比较：位数多的数更大，位数相同时再按字符比较
                    if (beancount.length() > input.length()
                            || (beancount.length() == input.length() && beancount.compareTo(input) >= 0)) {
                        String userId = SPUtils.getSharedStringData(context, "CHILD_ID");
                        LogUtils.loge("爱豆数 0 = " + etBeanNum.getText().toString() );
                        // Sends the typed text unchanged, along with the token, the child id from
                        // preferences and the task identifiers, to whatever subscribes to this
                        // tag.
                        RxBus.getInstance().post("chineseHomework_award",
                                new RewardStudentBean(AppApplication.getToken(), userId,
                                        studentId, studentTaskId, etBeanNum.getText().toString()));
                        // Reset before closing so the next showing starts in preset mode.
                        isSelectCount = false;
                        cancelDialogForLoading();
                    } else {
                        // Balance too low: opens the charge activity with the balance re-read from
                        // preferences as the "beanCount" extra, then closes this dialog.
                        context.startActivity(new Intent(context,AiDouChargeNewActivity.class).putExtra("beanCount", SPUtils.getSharedStringData(context,"beancount")));
                        isSelectCount = false;
                        cancelDialogForLoading();
                    }
                } else {
                    LogUtils.loge("爱豆数 1 = " + aidou );
                    // Preset mode compares as integers. For example, balance "50" with aidou 100
                    // opens the charge activity, while balance "100" posts 100.
                    if (Integer.parseInt( beancount) >= aidou ){
                        String userId = SPUtils.getSharedStringData(context, "CHILD_ID");
                        RxBus.getInstance().post("chineseHomework_award",
                                new RewardStudentBean(AppApplication.getToken(), userId,
                                        studentId, studentTaskId, aidou + ""));
                        isSelectCount = false;
                        cancelDialogForLoading();
                    }else{
                        context.startActivity(new Intent(context,AiDouChargeNewActivity.class).putExtra("beanCount", SPUtils.getSharedStringData(context,"beancount")));
                        isSelectCount = false;
                        cancelDialogForLoading();
                    }
                }
            }
        });

        /**
         * 关闭
         */
        ivAwardClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike back and confirm, this doesn't reset isSelectCount, and because the flag
                // is static its value carries into the next showing.
                cancelDialogForLoading();
            }
        });

        // Each preset tap first leaves typed mode, empties the input and hides its cursor, even
        // without a cached list. It then stores its own entry in aidou and highlights only itself;
        // the center and right boxes do the same with indexes 1 and 2.
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectCount = false;
                etBeanNum.setText("");
                etBeanNum.setCursorVisible(false);

                if (awardNum == null) {
                    return;
                }
                aidou = (int)awardNum.get(0);
                rl_left.setBackgroundResource(R.drawable.shape_aidou_reward1);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_reward);
                iv_left.setVisibility(View.VISIBLE);
                iv_center.setVisibility(View.INVISIBLE);
                iv_right.setVisibility(View.INVISIBLE);
                tv_left.setTextColor(context.getResources().getColor(R.color.main_color));
                tv_center.setTextColor(context.getResources().getColor(R.color.text_normal));
                tv_right.setTextColor(context.getResources().getColor(R.color.text_normal));
            }
        });
        rl_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectCount = false;
                etBeanNum.setText("");
                etBeanNum.setCursorVisible(false);
                if (awardNum == null) {
                    return;
                }
                aidou = (int)awardNum.get(1);
                rl_left.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_reward1);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_reward);
                iv_left.setVisibility(View.INVISIBLE);
                iv_center.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.INVISIBLE);
                tv_left.setTextColor(context.getResources().getColor(R.color.text_normal));
                tv_center.setTextColor(context.getResources().getColor(R.color.main_color));
                tv_right.setTextColor(context.getResources().getColor(R.color.text_normal));
            }
        });
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectCount = false;
                etBeanNum.setText("");
                etBeanNum.setCursorVisible(false);
                if (awardNum == null) {
                    return;
                }
                aidou = (int)awardNum.get(2);
                rl_left.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_center.setBackgroundResource(R.drawable.shape_aidou_reward);
                rl_right.setBackgroundResource(R.drawable.shape_aidou_reward1);
                iv_left.setVisibility(View.INVISIBLE);
                iv_center.setVisibility(View.INVISIBLE);
                iv_right.setVisibility(View.VISIBLE);
                tv_left.setTextColor(context.getResources().getColor(R.color.text_normal));
                tv_center.setTextColor(context.getResources().getColor(R.color.text_normal));
                tv_right.setTextColor(context.getResources().getColor(R.color.main_color));
            }
        });
    }


    /**
     * Cancels rather than just dismisses, so any cancel listener on the tracked dialog runs; it
     * does nothing before the first showing.
     */
    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }

}
