/*
 * Renders shared posts with avatar, name, time, bold title and text, a like row, inline comments,
 * up to three photo thumbnails and an optional voice clip. setItemValues binds each row and
 * attaches its handlers. Likes and replies are posted on RxBus with a TranBean holding the
 * position, post, clicked view and holder, under a tag picked from the current activity's class
 * name. Voice taps toggle the shared MediaPlayUtil player through playRecord and startAnim. Photo
 * taps open DragPhotoActivity through getBig, and the reward button picks one of two dialogs from
 * the stored bean count.
 */
package com.brileto.alingdu_parent.ui.main.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.main.activity.DragPhotoActivity;
import com.brileto.alingdu_parent.utils.KeywordUtil;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.ChargeDialog;
import com.brileto.alingdu_parent.widget.RewardDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareListAdapter extends MultiItemRecycleViewAdapter<ShareListBean.Share> {

    public ShareListAdapter(Context context, List<ShareListBean.Share> datas ) {
        super(context, datas, new MultiItemTypeSupport<ShareListBean.Share>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_share_list;
            }

            @Override
            public int getItemViewType(int position, ShareListBean.Share share) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ShareListBean.Share share) {
        setItemValues(helper,share,getPosition(helper));
    }


    /**
     * Fills one row and attaches its handlers. helper, share and position are final because the
     * anonymous listeners capture them and use them when the user taps, after binding has
     * returned.
     */
    private void setItemValues(final ViewHolderHelper helper, final ShareListBean.Share share, final int position) {
        ShareListBean.ShareContent shareContent=share.shareContent;
        // Avatar and photo paths are relative: the avatar gets the cover host and photos and voice
        // get the upload host.
        helper.setImageRoundUrl(R.id.cir_img,"https://cover-cdn.example/"+shareContent.imageUrl);
        helper.setText(R.id.tv_name, shareContent.username);
        helper.setText(R.id.tv_time, shareContent.publishDate);

        helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_title);

        helper.setText(R.id.tv_title,shareContent.contentTitle);
        helper.setText(R.id.tv_content,shareContent.shareContent);

        // Appending an empty string turns the int count into text before it is handed to setText.
        helper.setText(R.id.tv_zan_count,share.supportCount+"");
        helper.setText(R.id.tv_zan_name,share.supportUserName);
        // selfSupport 0 shows the not-liked icon; any other value shows the liked icon.
        if (share.selfSupport==0){
            helper.setImageResource(R.id.iv_zan,R.drawable.zan_no);
        }else {
            helper.setImageResource(R.id.iv_zan,R.drawable.zan_yes);
        }




        LinearLayout ll_comment_container= (LinearLayout) helper.getView(R.id.ll_comment_container);
        // Row views are reused, so comment views added for an earlier post are removed before this
        // post's comments are added.
        ll_comment_container.removeAllViews();

        // One LayoutParams instance serves every comment view, giving each a 20-pixel top margin
        // and the full width of the container.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin=20;
        // commentList must be non-null; each comment is inflated from item_comments and appended
        // in list order.
        for (ShareListBean.Comment comment:share.commentList){

            View commentView= View.inflate(mContext, R.layout.item_comments,null);
            TextView tv_comment_content= (TextView) commentView.findViewById(R.id.tv_comment_content);


            // The text is "username:content" with leading and trailing whitespace trimmed. For
            // username "Amy" and content "hi " the text is "Amy:hi" and the keyword is "Amy:".
            // KeywordUtil receives the text, the keyword and the nick_color colour.
            String str=(comment.username+":"+comment.commentContent).trim();
            String keyWord= comment.username+":";

            SpannableString  spannableString=KeywordUtil.matcherSearchTitle(
                    mContext.getResources().getColor(R.color.nick_color),str,keyWord);
            tv_comment_content.setText(spannableString);


            ll_comment_container.addView(commentView,params);
        }

        // With no comments the container is GONE, so it takes no space in the row.
        if (share.commentList.size()==0){
            ll_comment_container.setVisibility(View.GONE);
        }else {
            ll_comment_container.setVisibility(View.VISIBLE);

        }

        // The row of liker names is shown only when at least one like exists.
        if (share.supportCount==0){
            helper.setVisible(R.id.ll_support,false);
        }else {
            helper.setVisible(R.id.ll_support,true);
        }
        // The middle thumbnail shows for two or more photos and the right one for three or more.
        // Hidden thumbnails are INVISIBLE, not GONE, so they keep their space. For example, two
        // URLs give a visible middle and an invisible right.
        List<String>shareImagesUrl=share.shareContent.shareImagesUrl;
        helper.getView(R.id.iv_middle).setVisibility(shareImagesUrl.size()>=2?View.VISIBLE:View.INVISIBLE);
        helper.getView(R.id.iv_right).setVisibility(shareImagesUrl.size()>=3?View.VISIBLE:View.INVISIBLE);
        // With no photos the whole photo strip is hidden.
        if (shareImagesUrl.size()==0){
            helper.setVisible(R.id.ll_photo,false);
        }else {
            helper.setVisible(R.id.ll_photo,true);
        }
        // Only lists of exactly one, two or three URLs load images here, each URL into the slot
        // matching its index.
        if (shareImagesUrl.size()==1){
            helper.setImageUrl(R.id.iv_left,"https://upload-cdn.example/"+shareImagesUrl.get(0));
        }if (shareImagesUrl.size()==2){
            helper.setImageUrl(R.id.iv_left,"https://upload-cdn.example/"+shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle,"https://upload-cdn.example/"+shareImagesUrl.get(1));
        } if (shareImagesUrl.size()==3){
            helper.setImageUrl(R.id.iv_left,"https://upload-cdn.example/"+shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle,"https://upload-cdn.example/"+shareImagesUrl.get(1));
            helper.setImageUrl(R.id.iv_right,"https://upload-cdn.example/"+shareImagesUrl.get(2));
        }
        if (StringUtil.isEmpty(share.shareContent.voiceUrl)) {
            helper.setVisible(R.id.voice_layout,false);
        } else {
            helper.setVisible(R.id.voice_layout,true);
        }

        // Each loaded thumbnail gets a listener that opens the viewer at that thumbnail's index
        // and passes the full list of relative paths.
        if (shareImagesUrl.size()==1){
            helper.setImageUrl(R.id.iv_left,"https://upload-cdn.example/"+shareImagesUrl.get(0));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_left),0,shareImagesUrl);
                }
            });
        }if (shareImagesUrl.size()==2){
            helper.setImageUrl(R.id.iv_left,"https://upload-cdn.example/"+shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle,"https://upload-cdn.example/"+shareImagesUrl.get(1));

            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_left),0,shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_middle),1,shareImagesUrl);
                }
            });
        } if (shareImagesUrl.size()==3){
            helper.setImageUrl(R.id.iv_left,"https://upload-cdn.example/"+shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle,"https://upload-cdn.example/"+shareImagesUrl.get(1));
            helper.setImageUrl(R.id.iv_right,"https://upload-cdn.example/"+shareImagesUrl.get(2));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_left),0,shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_middle),1,shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_right),2,shareImagesUrl);
                }
            });
        }
        // Liking is handled by a subscriber. The tag comes from the last dot-separated piece of
        // the foreground activity's ComponentName string: a match with ChildCreateActivity or
        // BookDetailActivity picks that page's tag, and anything else goes to ChildFragment.
        helper.setOnClickListener(R.id.ll_zan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Activity activity= AppManager.getAppManager().currentActivity();
                ComponentName componentName=activity.getComponentName();
                String clsName=componentName.toString();
                String[] clsNames=clsName.split("\\.");

                if (clsNames[clsNames.length-1].equals("ChildCreateActivity")){
                    RxBus.getInstance().post("support_ChildCreateActivity",new TranBean(position,share,v,helper));
                }else if (clsNames[clsNames.length-1].equals("BookDetailActivity")){
                    RxBus.getInstance().post("support_ReadShareFragment",new TranBean(position,share,v,helper));
                }else {
                    RxBus.getInstance().post("support_ChildFragment",new TranBean(position,share,v,helper));
                }




            }
        });


        if (StringUtil.isEmpty(share.shareContent.voiceUrl)) {
            helper.setVisible(R.id.voice_layout,false);
        } else {
            helper.setVisible(R.id.voice_layout,true);
        }

        helper.getView(R.id.rl_root);

        // 播放录音
        final ImageView mIvVoiceAnim = (ImageView) helper.getView(R.id.iv_voice_image_anim);
        final ImageView mIvVoice = (ImageView) helper.getView(R.id.iv_voice_image);
        final AnimationDrawable mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        helper.setOnClickListener(R.id.voice_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(share.shareContent.voiceUrl, mIvVoiceAnim, mIvVoice, mImageAnim);
            }
        });


        // Reply taps pick their tag the same way as likes, but the tags start with openSoftPanel_.
        helper.setOnClickListener(R.id.rl_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Activity activity= AppManager.getAppManager().currentActivity();
                ComponentName componentName=activity.getComponentName();
                String clsName=componentName.toString();
                String[] clsNames=clsName.split("\\.");


                if (clsNames[clsNames.length-1].equals("ChildCreateActivity")){
                    RxBus.getInstance().post("openSoftPanel_ChildCreateActivity",new TranBean(position,share,v,helper));
                }else if (clsNames[clsNames.length-1].equals("BookDetailActivity")){
                    RxBus.getInstance().post("openSoftPanel_ReadShareFragment",new TranBean(position,share,v,helper));
                }else {
                    RxBus.getInstance().post("openSoftPanel_ChildFragment",new TranBean(position,share,v,helper));
                }



            }
        });

        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row root posts "hideSoft" with the value true.
                RxBus.getInstance().post("hideSoft",true);
            }
        });
        helper.setOnClickListener(R.id.rl_reward, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // awardNum is a list of numeric strings from ACache, and its first entry is the
                // minimum bean count. For example, with beancount "50" and awardNum[0] "10" the
                // reward dialog opens, and with "5" the charge dialog opens. Both values must
                // parse as ints, and mContext must be an Activity for the cast.
                ArrayList<String> awardNum = (ArrayList<String>) ACache.get(mContext)
                        .getAsObject("awardNum");
                if (Integer.parseInt(SPUtils.getSharedStringData(mContext,"beancount"))>=Integer.parseInt(awardNum.get(0))){
                    RewardDialog.showDialogForLoading((Activity) mContext,true,share.shareContent.shareContentId+"",share.shareContent.username);
                }else {
                    ChargeDialog.showDialogForLoading((Activity) mContext,true,share.shareContent.username);
                }

            }
        });

    }

    /**
     * Works as a toggle on the single shared player. If anything is playing, it is stopped and the
     * tapped row's icons go back to the static speaker. Otherwise the animation starts and the
     * clip streams from the upload host plus the relative path.
     */
    private void playRecord(String str, ImageView mIvVoiceAnim, ImageView mIvVoice, AnimationDrawable mImageAnim) {
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            mImageAnim.stop();
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoiceAnim.setVisibility(View.GONE);
        } else {
            startAnim(mIvVoiceAnim, mIvVoice, mImageAnim);
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://upload-cdn.example/"+str);
        }
    }

    /**
     * @description: 初始化动画
     */
    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, AnimationDrawable mImageAnim) {
        // The drawable is read again from the animated view's background and started after that
        // view becomes visible and the static icon is hidden.
        final AnimationDrawable mImageAnim1 = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        mImageAnim1.start();
        // 播放结束监听
        MediaPlayUtil.getInstance()
                .setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mIvVoice.setVisibility(View.VISIBLE);
                        mIvVoiceAnim.setVisibility(View.GONE);
                    }
                });
    }


    //查看大图
    public void getBig(ImageView imageView, int postion, List<String>urls) {
        // Passes the tapped thumbnail's screen position and size, the relative URL list and the
        // tapped index. urls must be serializable to travel as an extra.
        Intent intent = new Intent(mContext, DragPhotoActivity.class);
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", imageView.getHeight());
        intent.putExtra("width", imageView.getWidth());
        intent.putExtra("urls",(Serializable) urls);
        intent.putExtra("position", postion);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // overridePendingTransition(0, 0) turns off the default window animation. It needs
        // mContext to be an Activity, otherwise the cast throws.
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0, 0);

    }
}
