/*
 * Shows one task's recitation submissions as rows that the user can score, play back and reward
 * with beans. initView registers two event-bus handlers, then asks the presenter for the bean
 * balance and for the score list. returnPingFen rebuilds one row per entry in ll_container and
 * keeps each row's score field in ets, in the same order as mReciteTaskDetailVoList. The confirm
 * click reads ets by index into answers and scores and sends them, and returnDaFen then reloads
 * the list. Voice playback goes through the single MediaPlayUtil instance, and playPosition
 * records which row's animation is running.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.DaFenBean;
import com.brileto.alingdu_parent.bean.GetPfBean;
import com.brileto.alingdu_parent.bean.PingFenBean;
import com.brileto.alingdu_parent.bean.RewardStudentBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.MarkContract;
import com.brileto.alingdu_parent.ui.feature.child.model.MarkModel;
import com.brileto.alingdu_parent.ui.feature.child.presenter.MarkPresenter;
import com.brileto.alingdu_parent.ui.feature.payaidou.AiDouChargeActivity;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.BeanAwardDialog;
import com.brileto.alingdu_parent.widget.ReadScoreDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * Implements the contract's view callbacks: the presenter hands server responses to returnPingFen,
 * returnBeanCount, returnRewardStudent and returnDaFen.
 */
public class MarkFragment extends BaseFragment<MarkPresenter, MarkModel> implements MarkContract.View, View.OnClickListener {
    @BindView(R.id.tv_bean_count)
    TextView tv_bean_count;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.tv_create_date)
    TextView tv_create_date;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    /**
     * Read once from the fragment arguments under the key taskId, and sent with every score-list
     * and scoring request.
     */
    private String mTaskId;
    /**
     * Replaced on each returnPingFen. Index i here lines up with ets index i and with child i of
     * ll_container, and onClick relies on this to pair each answerId with its score.
     */
    private List<PingFenBean.PingFen> mReciteTaskDetailVoList;//所有题目和对应答案的结合
    /**
     * Emptied and refilled on each confirm click, together with scores, so a rejected earlier
     * attempt leaves no stale entries behind.
     */
    private List<String> answers = new ArrayList<>();//题号的集合
    private List<Double> scores = new ArrayList<>();//分数的集合
    private HashMap<EditText, String> map = new HashMap<>();//编辑结果集合
    /**
     * Score fields in row order, rebuilt whenever the rows are rebuilt.
     */
    private List<EditText> ets = new ArrayList<>();
    /**
     * Set to position minus one in playRecord and compared with playPosition, which tells a tap on
     * the playing row apart from a tap on another row.
     */
    private int selection = -1;//点击选择的position
    private boolean isPlay = false;//某个具体录音播放状态
    /**
     * Zero-based child index of the row whose audio was last started; it is -1 before any
     * playback.
     */
    private int playPosition = -1;//播放语音position

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mark;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Forwards every RewardStudentBean posted under reward_student to the presenter; the
        // server's answer comes back in returnRewardStudent.
        mRxManager.on("reward_student", new Action1<RewardStudentBean>() {
            @Override
            public void call(RewardStudentBean rewardStudentBean) {
                mPresenter.rewardStudentRequest(rewardStudentBean);
            }
        });
        LogUtils.loge("爱豆数量" + SPUtils.getSharedStringData(getActivity(), "beancount"));
        // Requires arguments that are non-null and carry a taskId entry.
        mTaskId = getArguments().getString("taskId");
        // The balance and the score list are requested together, and their responses are handled
        // independently by returnBeanCount and returnPingFen.
        mPresenter.beanCountRequest(AppApplication.getToken());
        mPresenter.pingFenRequest(new GetPfBean(AppApplication.getToken(), mTaskId, SPUtils.getSharedStringData(getActivity(), "CHILD_ID")));//获取评分
        bt_confirm.setOnClickListener(this);
        // On stop_play_mark, stops every row's animation and shows its static voice icon again.
        // This handler changes only the views; it does not touch MediaPlayUtil or playPosition.
        mRxManager.on("stop_play_mark", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                for (int j = 0; j < ll_container.getChildCount(); j++) {
                    ImageView iv_voice = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_voice);
                    ImageView iv_anim = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_anim);
                    // Each row's iv_anim must have an AnimationDrawable background, or this cast
                    // fails.
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_anim.getBackground();
                    animationDrawable.stop();
                    iv_voice.setVisibility(View.VISIBLE);
                    iv_anim.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void returnPingFen(PingFenBean pingFenBean) {
        LogUtils.loge("返回的评分数据" + pingFenBean);
        mReciteTaskDetailVoList = pingFenBean.data.reciteTaskDetailVoList;
        // An empty list hides both the date line and the confirm button. The size() call assumes
        // that data and its list are non-null.
        if (mReciteTaskDetailVoList.size() == 0) {
            bt_confirm.setVisibility(View.GONE);
            tv_create_date.setVisibility(View.GONE);
        } else {
            tv_create_date.setVisibility(View.VISIBLE);
            bt_confirm.setVisibility(View.VISIBLE);
        }
        // leader sets the initial button state, and the row loop below can enable the button again
        // if any entry is still unscored.
        if (pingFenBean.data.leader) {
            bt_confirm.setEnabled(true);
            bt_confirm.setClickable(true);
            bt_confirm.setBackgroundResource(R.drawable.shape_btlogin_bg);
        } else {
            bt_confirm.setEnabled(false);
            bt_confirm.setClickable(false);
            bt_confirm.setBackgroundResource(R.drawable.shape_bt_enable_bg);
        }
        // Old rows and the parallel lists are cleared first, so indices restart at zero and keep
        // matching mReciteTaskDetailVoList.
        ll_container.removeAllViews();//移除所有的view
        ets.clear();
        answers.clear();
        scores.clear();
        //动态添加孩子评分条目
        int i = 0;
        for (PingFenBean.PingFen pingFen : mReciteTaskDetailVoList) {
            i++;
            // Overwritten on each pass, so the header ends up showing the last entry's createTime
            // and weekDay.
            tv_create_date.setText(pingFen.createTime + " " + pingFen.weekDay);
            View view = View.inflate(getActivity(), R.layout.item_pingfen, null);
            EditText et_score = (EditText) view.findViewById(R.id.et_score);
            et_score.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A field whose whole text is 0 is emptied, so a leading 0 never stays. For
                    // example, typing 0 and then 5 leaves 5. A field left blank this way blocks
                    // submission in onClick.
                    if (s.toString().equals("0")) {
                        et_score.setText("");
                    }
                }
            });
            // Added in row order, so ets.get(i) belongs to mReciteTaskDetailVoList.get(i).
            ets.add(et_score);
            // Any unscored entry enables confirm, even after the non-leader branch above disabled
            // it.
            if (!pingFen.scored) {
                bt_confirm.setEnabled(true);
                bt_confirm.setClickable(true);
                bt_confirm.setBackgroundResource(R.drawable.shape_btlogin_bg);
            }
            // For a non-leader the field is always disabled; an entry that is already scored also
            // shows its saved score.
            if (!pingFenBean.data.leader) {//非班长不可以打分
                et_score.setClickable(false);
                et_score.setEnabled(false);
                if (pingFen.scored) {
                    et_score.setClickable(false);
                    et_score.setEnabled(false);
                    et_score.setText(pingFen.score);
                }
            }
            // Leaders can edit only unscored entries. Scored entries are locked and show the saved
            // score.
            if (pingFenBean.data.leader) {
                et_score.setHint("请打分");
                et_score.setClickable(true);
                et_score.setEnabled(true);
                if (pingFen.scored) {//如果已经打分过了
                    et_score.setClickable(false);
                    et_score.setEnabled(false);
                    et_score.setText(pingFen.score);
                }
            }
            final ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);//头像
            TextView tv_date = (TextView) view.findViewById(R.id.tv_date);//提交时间
            TextView tv_voice_length = (TextView) view.findViewById(R.id.tv_voice_length);//声音长度
            ImageView iv_reward = (ImageView) view.findViewById(R.id.iv_reward);//打赏
            iv_reward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cached balance is written by returnBeanCount, and parseInt needs a
                    // numeric string there. At exactly 0, a dialog offers to open the top-up
                    // screen with the child's name and balance, and the method returns without
                    // opening the reward dialog.
                    if (Integer.parseInt(SPUtils.getSharedStringData(getActivity(), "beancount")) == 0) {
                        new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                                .setTitle("温馨提示")
                                .setMessage("您的爱豆不足,请及时充值!")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(getActivity(), AiDouChargeActivity.class);
                                                intent.putExtra("childName", SPUtils.getSharedStringData(getActivity(), "CHILD_NAME"));
                                                intent.putExtra("beanCount", SPUtils.getSharedStringData(getActivity(), "beancount"));
                                                startActivity(intent);
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                        return;
                    }
                    // With a non-zero balance, opens the reward dialog for this row's entry.
                    BeanAwardDialog.showDialogForLoading(getActivity(), true, pingFen);
                }
            });

            // The avatar is a relative path that is joined to a fixed base address.
            ImageLoaderUtils.displayRound(getActivity(), iv_head, "https://ldjy-static.oss-cn-shanghai.aliyuncs.com/" + pingFen.avatar);
            tv_date.setText("提交时间: " + pingFen.createTime);
            tv_voice_length.setText(pingFen.voiceLength);

            RelativeLayout rl_voice = (RelativeLayout) view.findViewById(R.id.rl_voice);
            ImageView iv_voice = (ImageView) view.findViewById(R.id.iv_voice);
            ImageView iv_voice_anim = (ImageView) view.findViewById(R.id.iv_anim);
            final AnimationDrawable anim = (AnimationDrawable) iv_voice_anim.getBackground();
            // Captures the 1-based row number so the click listener can use it.
            final int finalI = i;
            rl_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playRecord(pingFen.voiceUrl, finalI);
                }
            });

            ll_container.addView(view);
        }


    }

    /**
     * Plays or stops one row's recording. position is 1-based, and both selection and playPosition
     * store position - 1, the child index. If audio is playing and the same row is tapped, every
     * row is reset and playback stops. If another row is tapped, the current audio stops and the
     * new one starts. If nothing is playing, the new one simply starts. Example: tapping the
     * second row gives position 2 and playPosition 1, so child 1 animates and all other rows are
     * reset.
     */
    private void playRecord(String voiceUrl, int position) {
        selection = position - 1;
        if (MediaPlayUtil.getInstance().isPlaying()) {//上一次是正在播放的
            if (playPosition == selection) {//点击正在播放的哪一个然后停止播放该item
                //停止动画
                for (int j = 0; j < ll_container.getChildCount(); j++) {
                    if (playPosition == j) {//正在播放的条目
                        ImageView iv_voice = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_voice);
                        ImageView iv_anim = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_anim);
                        AnimationDrawable animationDrawable = (AnimationDrawable) iv_anim.getBackground();
                        animationDrawable.stop();
                        iv_voice.setVisibility(View.VISIBLE);
                        iv_anim.setVisibility(View.GONE);
                    } else {//其他条目

                        ImageView iv_voice = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_voice);
                        ImageView iv_anim = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_anim);
                        AnimationDrawable animationDrawable = (AnimationDrawable) iv_anim.getBackground();
                        animationDrawable.stop();
                        iv_voice.setVisibility(View.VISIBLE);
                        iv_anim.setVisibility(View.GONE);
                    }
                }
                MediaPlayUtil.getInstance().stop();
                isPlay = false;
            } else {//选择其他item播放音频
                MediaPlayUtil.getInstance().stop();
                playPosition = position - 1;
                // voiceUrl is a relative path that is joined to a fixed base address.
                MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://ldjy-student-app.oss-cn-hangzhou.aliyuncs.com/" + voiceUrl);
                isPlay = true;
                MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        isPlay = false;
                    }
                });
                // Starts the animation only on child playPosition and resets every other row to
                // its static icon.
                for (int j = 0; j < ll_container.getChildCount(); j++) {
                    if (playPosition == j) {//正在播放的条目
                        ImageView iv_voice = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_voice);
                        ImageView iv_anim = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_anim);
                        AnimationDrawable animationDrawable = (AnimationDrawable) iv_anim.getBackground();
                        startAnim(iv_anim, iv_voice, animationDrawable);
                    } else {//其他条目

                        ImageView iv_voice = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_voice);
                        ImageView iv_anim = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_anim);
                        AnimationDrawable animationDrawable = (AnimationDrawable) iv_anim.getBackground();
                        animationDrawable.stop();
                        iv_voice.setVisibility(View.VISIBLE);
                        iv_anim.setVisibility(View.GONE);
                    }
                }
            }
        } else {//上一次没有播放
            // Same start sequence as the branch above, minus the stop call, because nothing is
            // playing yet.
            playPosition = position - 1;
            LogUtils.loge("执行" + playPosition);
            MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://ldjy-student-app.oss-cn-hangzhou.aliyuncs.com/" + voiceUrl);
            isPlay = true;
            MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlay = false;
                }
            });
            for (int j = 0; j < ll_container.getChildCount(); j++) {
                if (playPosition == j) {//正在播放的条目
                    ImageView iv_voice = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_voice);
                    ImageView iv_anim = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_anim);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_anim.getBackground();
                    startAnim(iv_anim, iv_voice, animationDrawable);
                } else {//其他条目
                    ImageView iv_voice = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_voice);
                    ImageView iv_anim = (ImageView) ll_container.getChildAt(j).findViewById(R.id.iv_anim);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_anim.getBackground();
                    animationDrawable.stop();
                    iv_voice.setVisibility(View.VISIBLE);
                    iv_anim.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Hides the static icon, shows the animated one and starts the animation read from
     * mIvVoiceAnim's background. It then sets a completion listener on the shared player that
     * restores the static icon when the audio ends.
     */
    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, final AnimationDrawable drawable) {
        AnimationDrawable anim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        anim.start();
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The loading and error callbacks show nothing in this view.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * After a reward, shows the server's message, posts get_beancount on the bus, and requests the
     * balance again so the cached beancount and tv_bean_count reflect the spent beans.
     */
    @Override
    public void returnRewardStudent(BaseResponse baseResponse) {
        LogUtils.loge("返回的评分打赏数据为" + baseResponse.toString());
        ToastUitl.showShort(baseResponse.msg);
        RxBus.getInstance().post("get_beancount", true);
        mPresenter.beanCountRequest(AppApplication.getToken());
    }

    @Override
    public void returnBeanCount(BeanCount beanCount) {
        LogUtils.loge("返回的爱豆数量" + beanCount.toString());
        // Caches the balance as a string under beancount; the reward click later parses this
        // value.
        SPUtils.setSharedStringData(getActivity(), "beancount", beanCount.data.beanCount);
        tv_bean_count.setText(beanCount.data.beanCount);
    }

    /**
     * Reloads the score list, so the fields and the button reflect the newly saved scores.
     */
    @Override
    public void returnDaFen(BaseResponse baseResponse) {
        LogUtils.loge("返回的打分结果数据" + baseResponse.toString());
        mPresenter.pingFenRequest(new GetPfBean(AppApplication.getToken(), mTaskId, SPUtils.getSharedStringData(getActivity(), "CHILD_ID")));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                //重新收集，避免上次未提交的结果重复加入
                answers.clear();
                scores.clear();
                // Walks ets in row order. The first blank field opens a reminder dialog with the
                // child's name and aborts the whole submission, so nothing is sent unless every
                // row has a value.
                for (int i = 0; i < ets.size(); i++) {
                    if (StringUtil.isEmpty(ets.get(i).getText().toString())) {
                        ReadScoreDialog.showDialogForLoading(getActivity(), true, SPUtils.getSharedStringData(getActivity(), "CHILD_NAME"));
                        return;
                    }
                    // answerId and score go in at the same index, giving two parallel lists. For
                    // example, fields 8 and 9.5 for answers a and b give answers [a, b] and scores
                    // [8.0, 9.5].
                    answers.add(mReciteTaskDetailVoList.get(i).answerId);
                    scores.add(Double.parseDouble(ets.get(i).getText().toString()));
                }
                // The reply arrives in returnDaFen, which reloads the rows.
                mPresenter.daFenRequest(new DaFenBean(AppApplication.getToken(), mTaskId, answers, scores, SPUtils.getSharedStringData(getActivity(), "CHILD_ID")));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player when the fragment is destroyed.
        MediaPlayUtil.getInstance().release();//释放
    }
}
