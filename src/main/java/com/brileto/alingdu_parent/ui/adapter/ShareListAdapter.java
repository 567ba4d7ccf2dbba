/*
 * Renders a feed of shared posts, each row showing the author, text, up to three photos, an
 * optional voice clip, a like count with names, the comment list and an optional teacher comment.
 * convert passes each row to setItemValues, which first resets views that a recycled holder keeps
 * from an earlier item and then fills them. Like, reply, share and root taps are not handled here:
 * they are posted on RxBus under string tags, with a TranBean of position, item, view and holder
 * for the subscribing screen. Photo taps open DragPhotoActivity through getBig, voice taps toggle
 * playback on the shared MediaPlayUtil through playRecord and startAnim, and the reward tap
 * chooses between RewardDialog and ChargeDialog.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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
import com.jaydenxiao.common.commonutils.LogUtils;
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

    public ShareListAdapter(Context context, List<ShareListBean.Share> shareList) {
        // Every item reports view type 0, so all rows use item_share_list_new.
        super(context, shareList, new MultiItemTypeSupport<ShareListBean.Share>() {
            @Override
            public int getLayoutId(int itemViewType) {
                return R.layout.item_share_list_new;
            }

            @Override
            public int getItemViewType(int position, ShareListBean.Share share) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ShareListBean.Share item) {
        final int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    /**
     * Parameters are final because the click listeners created below capture the holder, the item
     * and the position.
     */
    private void setItemValues(final ViewHolderHelper helper, final ShareListBean.Share share, final int position) {
        ShareListBean.ShareContent shareContent = share.shareContent;

        // The avatar path from the item is appended to a fixed host prefix before loading.
        helper.setImageRoundUrl(R.id.cir_img, "https://avatars.example/" + shareContent.imageUrl);
        helper.setText(R.id.tv_name, shareContent.username);
        // Only the text before the first dot is shown, so 10:00:00.0 becomes 10:00:00, and a value
        // without a dot is shown whole.
        helper.setText(R.id.tv_time, shareContent.publishDate.split("\\.")[0]);
        helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_title);
        helper.setText(R.id.tv_title, shareContent.contentTitle);
        helper.setText(R.id.tv_content, shareContent.shareContent);
        // Appending an empty string turns the numeric count into the text that setText expects.
        helper.setText(R.id.tv_zan_count, share.supportCount + "");

        helper.setText(R.id.tv_zan_name, share.supportUserName);

        // A selfSupport value of 0 shows the unliked icon, and any other value shows the liked
        // one.
        if (share.selfSupport == 0) {
            helper.setImageResource(R.id.iv_zan, R.drawable.zan_no);
        } else {
            helper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
        }

        LinearLayout ll_container = helper.getView(R.id.ll_comment_container);
        // A recycled holder still contains the comment rows of its previous item, so those rows
        // are removed before this item's comments are inflated.
        ll_container.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are in pixels, so the gap of 20 is not scaled by screen density,
        // and one params object is shared by all comment rows.
        layoutParams.topMargin = 20;
        for (ShareListBean.Comment comment : share.commentList) {
            View view = View.inflate(mContext, R.layout.item_comments, null);
            TextView tv_comment_content = view.findViewById(R.id.tv_comment_content);
            // The displayed text is name, colon and content, trimmed, and str1 is the
            // name-and-colon prefix passed to KeywordUtil with the nick_color value. For user A
            // with content hi, the text is A:hi and the prefix is A:.
            String str = (comment.username + ":" + comment.commentContent).trim();
            String str1 = comment.username + ":";
            try {
                tv_comment_content.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.nick_color), str, str1));
            } catch (Exception e) {
                // If KeywordUtil or the color lookup throws, the same text is shown as plain text.
                tv_comment_content.setText(str);
            }
            ll_container.addView(view, layoutParams);
        }
        // An empty comment list hides the container, so no blank area is left in the row.
        if (share.commentList.size() == 0) {
            ll_container.setVisibility(View.GONE);
        } else {
            ll_container.setVisibility(View.VISIBLE);
        }
        // The teacher block needs both a name and a comment, and if either is empty per
        // StringUtil.isEmpty the whole block is hidden.
        if (StringUtil.isEmpty(share.comment.teacherComment) || StringUtil.isEmpty(share.comment.teacherName)) {
            helper.setVisible(R.id.ll_teacherComment, false);
        } else {
            helper.setVisible(R.id.ll_teacherComment, true);
            helper.setText(R.id.tv_teacher_name, share.comment.teacherName);
            helper.setText(R.id.tv_teacher_comment, share.comment.teacherComment);
        }
        if (share.supportCount == 0) {
            helper.setVisible(R.id.ll_support, false);
        } else {
            helper.setVisible(R.id.ll_support, true);
        }
        final List<String> shareImagesUrl = share.shareContent.shareImagesUrl;
        // The photo row and all three image views are reset first, because a recycled holder would
        // otherwise keep the previous item's images and listeners.
        helper.setVisible(R.id.ll_photo, false);
        for (int photoId : new int[]{R.id.iv_left, R.id.iv_middle, R.id.iv_right}) {
            ImageView photoView = helper.getView(photoId);
            photoView.setImageDrawable(null);
            // Android's setOnClickListener makes a view clickable even when given null, so
            // setClickable(false) has to come after it.
            photoView.setOnClickListener(null);
            photoView.setClickable(false);
        }
        // With a null list the photo row stays hidden, while the voice row is still set further
        // down from voiceUrl.
        if (shareImagesUrl != null) {
            if (shareImagesUrl.size() == 0) {
                helper.setVisible(R.id.ll_photo, false);
            } else {
                helper.setVisible(R.id.ll_photo, true);
            }
            // Only lists of size 1, 2 or 3 load images, filling the left, middle and right views
            // in list order.
            if (shareImagesUrl.size() == 1) {
                helper.setImageUrl(R.id.iv_left, "https://uploads.example/" + shareImagesUrl.get(0));
            }
            if (shareImagesUrl.size() == 2) {
                helper.setImageUrl(R.id.iv_left, "https://uploads.example/" + shareImagesUrl.get(0));
                helper.setImageUrl(R.id.iv_middle, "https://uploads.example/" + shareImagesUrl.get(1));
            }
            if (shareImagesUrl.size() == 3) {
                helper.setImageUrl(R.id.iv_left, "https://uploads.example/" + shareImagesUrl.get(0));
                helper.setImageUrl(R.id.iv_middle, "https://uploads.example/" + shareImagesUrl.get(1));
                helper.setImageUrl(R.id.iv_right, "https://uploads.example/" + shareImagesUrl.get(2));
            }

            if (StringUtil.isEmpty(share.shareContent.voiceUrl)) {
                helper.setVisible(R.id.voice_layout, false);
            } else {
                helper.setVisible(R.id.voice_layout, true);
            }
            // Each listener passes the tapped index together with the whole list, so
            // DragPhotoActivity gets every url plus the start position; tapping the middle image
            // of three sends index 1.
            if (shareImagesUrl.size() == 1) {
                helper.setImageUrl(R.id.iv_left, "https://uploads.example/" + shareImagesUrl.get(0));
                helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                    }
                });
            }
            if (shareImagesUrl.size() == 2) {
                helper.setImageUrl(R.id.iv_left, "https://uploads.example/" + shareImagesUrl.get(0));
                helper.setImageUrl(R.id.iv_middle, "https://uploads.example/" + shareImagesUrl.get(1));
                helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                    }
                });
                helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_middle), 1, shareImagesUrl);
                    }
                });
            }
            if (shareImagesUrl.size() == 3) {
                helper.setImageUrl(R.id.iv_left, "https://uploads.example/" + shareImagesUrl.get(0));
                helper.setImageUrl(R.id.iv_middle, "https://uploads.example/" + shareImagesUrl.get(1));
                helper.setImageUrl(R.id.iv_right, "https://uploads.example/" + shareImagesUrl.get(2));
                helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                    }
                });
                helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_middle), 1, shareImagesUrl);
                    }
                });
                helper.setOnClickListener(R.id.iv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_right), 2, shareImagesUrl);
                    }
                });
            }
        }

        // The like tap chooses an RxBus tag from the last dot-separated segment of the foreground
        // activity's component-name string, with separate tags for ChildCreateActivity and
        // BookDetailActivity and support_ChildFragment for anything else. The TranBean carries the
        // position, item, view and holder so the subscriber can update this row.
        helper.setOnClickListener(R.id.ll_zan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String className = AppManager.getAppManager().currentActivity().getComponentName().toString();
                String[] arr = className.split("\\.");
                if (arr[arr.length - 1].equals("ChildCreateActivity")) {
                    RxBus.getInstance().post("support_ChildCreateActivity", new TranBean(position, share, v, helper));
                } else if (arr[arr.length - 1].equals("BookDetailActivity")) {
                    RxBus.getInstance().post("support_ReadShareFragment", new TranBean(position, share, v, helper));
                } else {
                    RxBus.getInstance().post("support_ChildFragment", new TranBean(position, share, v, helper));
                }
            }
        });

        // The voice row is shown only when voiceUrl is non-empty, whether or not the item has
        // images.
        if (StringUtil.isEmpty(share.shareContent.voiceUrl)) {
            helper.setVisible(R.id.voice_layout, false);
        } else {
            helper.setVisible(R.id.voice_layout, true);
        }


        helper.getView(R.id.rl_root);
        final ImageView imageAnim = helper.getView(R.id.iv_voice_image_anim);
        final ImageView image = helper.getView(R.id.iv_voice_image);
        // The background of iv_voice_image_anim must be an AnimationDrawable, otherwise this cast
        // throws ClassCastException.
        final AnimationDrawable mImageAnim = (AnimationDrawable) imageAnim.getBackground();

        helper.setOnClickListener(R.id.voice_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(share.shareContent.voiceUrl, imageAnim, image, mImageAnim);
            }
        });

        // Reply taps post on openSoftPanel_ChildFragment regardless of which screen hosts the
        // list.
        helper.setOnClickListener(R.id.rl_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("openSoftPanel_ChildFragment", new TranBean(position, share, v, helper));
            }
        });

        // A tap anywhere on the row posts hideSoft with true.
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("hideSoft", true);
            }
        });

        helper.setOnClickListener(R.id.rl_reward, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Award thresholds come from ACache under awardNum, and if nothing is cached the
                // tap does nothing.
                ArrayList<String> awardNum = (ArrayList<String>) ACache.get(mContext).getAsObject("awardNum");
                if (awardNum == null) {
                    return;
                }

                // The bean count from SharedPreferences is compared with the first award value,
                // and both strings must parse as integers or parseInt throws. With beancount 30
                // and a first award of 10, RewardDialog opens with the content id and author; with
                // beancount 5, ChargeDialog opens instead. mContext must be an Activity for these
                // casts.
                if (Integer.parseInt(SPUtils.getSharedStringData(mContext, "beancount")) >= Integer.parseInt(awardNum.get(0))) {
                    LogUtils.loge("打赏功能 = " + share.shareContent.shareContentId + "," + share.shareContent.username);
                    RewardDialog.showDialogForLoading((Activity) mContext, true, share.shareContent.shareContentId + "", share.shareContent.username);
                } else {
                    ChargeDialog.showDialogForLoading((Activity) mContext, true, share.shareContent.username);
                }
            }
        });

        helper.setOnClickListener(R.id.rl_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share taps post on share_content with the same TranBean payload.
                RxBus.getInstance().post("share_content", new TranBean(position, share, v, helper));
            }
        });

    }

    /**
     * Toggles playback on the shared MediaPlayUtil instance. If anything is playing, from any row,
     * it is stopped and this row's static icon is shown again; otherwise this row's animation
     * starts and the voice path, with the upload host prefixed, is played.
     */
    private void playRecord(final String url, ImageView imageAnim, ImageView image, final AnimationDrawable mImageAnim) {
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            mImageAnim.stop();
            image.setVisibility(View.VISIBLE);
            imageAnim.setVisibility(View.GONE);
        } else {
            startAnim(imageAnim, image, mImageAnim);
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://uploads.example/" + url);
        }
    }

    /**
     * Shows the animated icon, hides the static one and starts the animation read from the
     * animated view's own background.
     */
    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, AnimationDrawable mImageAnim) {
        final AnimationDrawable mAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        mAnim.start();
        // The completion listener captures this row's two image views and restores the static icon
        // once playback finishes.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens DragPhotoActivity with the tapped view's on-screen left and top, its height and width
     * in pixels, the url list and the tapped index.
     */
    public void getBig(ImageView imageView, int position, List<String> imageUrl) {
        Intent intent = new Intent(mContext, DragPhotoActivity.class);
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);

        intent.putExtra("height", imageView.getHeight());
        intent.putExtra("width", imageView.getWidth());
        //当前的图片URL集合
        Serializable imageUrls = (Serializable) imageUrl;
        intent.putExtra("urls", imageUrls);
        //当前点击图片位置
        intent.putExtra("position", position);
        // NEW_TASK allows starting from a non-Activity context, but the call that follows still
        // casts mContext to Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // After the start, both transition animations are set to 0, which suppresses the default
        // activity transition.
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0, 0);
    }
}
