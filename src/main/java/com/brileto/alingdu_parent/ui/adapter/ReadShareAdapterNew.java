/*
 * Renders each shared note in a feed: avatar, name, time, an optional title and teacher comment,
 * the like count and names, comments with a highlighted author prefix, a horizontal strip of
 * uploaded images, and a voice clip with a frame animation. Most button taps are not handled here.
 * They are posted on RxBus with a TranBean holding the position, item, clicked view and row
 * helper, so a subscriber can act on the note and update that row. Like state is also mirrored
 * into SharedPreferences, keyed by the note's id. Voice playback uses the app-wide MediaPlayUtil
 * singleton.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.feature.showphoto.ImageShowActivity;
import com.brileto.alingdu_parent.ui.main.activity.DragPhotoActivity;
import com.brileto.alingdu_parent.utils.KeywordUtil;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.NoteRewardDialog;

import java.io.Serializable;
import java.util.List;

public class ReadShareAdapterNew extends MultiItemRecycleViewAdapter<ShareListBean.Share> {

    @Override
    public void convert(ViewHolderHelper helper, ShareListBean.Share share) {
        // The position from getPosition is passed down and later packed into the TranBean that
        // each button posts.
        setItemValues(helper, share, getPosition(helper));
    }

    public ReadShareAdapterNew(final Context context, List<ShareListBean.Share> shares) {
        super(context, shares, new MultiItemTypeSupport<ShareListBean.Share>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_notes;
            }

            @Override
            public int getItemViewType(int postion, ShareListBean.Share share) {
                return 0;
            }

        });
    }

    private void setItemValues(ViewHolderHelper helper, ShareListBean.Share share, final int position) {

        // Fields below are read from shareContent, comment and commentList without null checks, so
        // each must be present on the item.
        final ShareListBean.ShareContent shareContent = share.shareContent;

        // 顶部头像
        helper.setImageRoundUrl(R.id.cir_img, "https://image-files.example/" + shareContent.imageUrl);

        // user name
        helper.setText(R.id.tv_name, shareContent.username);
        // 发布时间
        helper.setText(R.id.tv_time, shareContent.publishDate.split("\\.")[0]);

        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        helper.setTypeface(typeface, R.id.tv_title);
        // title
        if (!StringUtil.isEmpty(shareContent.contentTitle)) {
            helper.setVisible(R.id.tv_title, true);
            helper.setText(R.id.tv_title, shareContent.contentTitle);
        } else {
            helper.setVisible(R.id.tv_title, false);
        }
        // 内容
        helper.setText(R.id.tv_content, shareContent.shareContent);

        // 赞 个数  提示性语言
        helper.setText(R.id.tv_zan_count, share.supportCount + "");
        helper.setText(R.id.tv_zan_name, share.supportUserName);

        // 是否点赞
            // 未点赞
            if (share.selfSupport == 0) {
                helper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous);

                // On each bind this overwrites "0" or "1" under ZAN plus the note id, and the
                // supporter names under ZANNAME plus the id, so the stored values follow the item
                // last shown.
                SPUtils.setSharedStringData(mContext, AppConstant.ZAN + shareContent.shareContentId, "0");
                SPUtils.setSharedStringData(mContext, AppConstant.ZANNAME + shareContent.shareContentId, share.supportUserName);
            } else {
                // 点赞了
                helper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous_no);

                SPUtils.setSharedStringData(mContext, AppConstant.ZAN + shareContent.shareContentId, "1");
                SPUtils.setSharedStringData(mContext, AppConstant.ZANNAME + shareContent.shareContentId, share.supportUserName);
            }
        // 没有点赞时隐藏点赞栏
        if (share.supportCount == 0) {
            helper.setVisible(R.id.ll_support, false);
        } else {
            helper.setVisible(R.id.ll_support, true);
        }

        if (shareContent.isRecommend == 1) {
            // 是否推荐
            helper.setVisible(R.id.tv_recommend_already, true);
        } else {
            // 是否推荐
            helper.setVisible(R.id.tv_recommend_already, false);
        }
        if (shareContent.top == 1) { // 是否置顶
            helper.setVisible(R.id.tv_setup_red, true);
        } else {
            helper.setVisible(R.id.tv_setup_red, false);
        }

        // The teacher block appears only when both the name and the comment are non-empty.
        if (StringUtil.isEmpty(share.comment.teacherComment)
                || StringUtil.isEmpty(share.comment.teacherName)) {
            helper.setVisible(R.id.ll_teacherComment, false);
        } else {
            helper.setVisible(R.id.ll_teacherComment, true);
            helper.setText(R.id.tv_teacher_name, share.comment.teacherName);
            helper.setText(R.id.tv_teacher_comment, share.comment.teacherComment);
        }


        // 语音
        if (StringUtil.isEmpty(share.shareContent.voiceUrl) || StringUtil.isEmpty(share.shareContent.voiceTimeLength)) {
            // The voice control needs both a URL and a length; missing either hides it.
            helper.setVisible(R.id.voice_layout, false);
        } else {
            helper.setVisible(R.id.voice_layout, true);
        }

        // 评论列表
        LinearLayout ll_comment_container = (LinearLayout) helper.getView(R.id.ll_comment_container);
        // Clears comment views left from the item this recycled row showed before; without this
        // they would pile up on every bind.
        ll_comment_container.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is in raw pixels, so the 20 is not scaled for screen density.
        params.topMargin = 20;
        // Each comment is inflated fresh. The text is "username:content" trimmed, and the
        // "username:" prefix is passed with the main_color value to
        // KeywordUtil.matcherSearchTitle.
        for (ShareListBean.Comment data : share.commentList) {
            View view = View.inflate(mContext, R.layout.item_comments, null);

            TextView tv_comment_content = (TextView) view.findViewById(R.id.tv_comment_content);

            String match = (data.username + ":" + data.commentContent).trim();
            String student = data.username + ":"; // 需要高亮显示的区域

            // Any exception while building the styled text, including from the color lookup, falls
            // back to the plain joined string.
            try {
                tv_comment_content.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.main_color), match, student));
            } catch (Exception e) {
                tv_comment_content.setText(match);
            }
            ll_comment_container.addView(view, params);
        }

        if(share.commentList.size() == 0){
            ll_comment_container.setVisibility(View.GONE);
        }else{ // >0
            ll_comment_container.setVisibility(View.VISIBLE);
        }

        // 上传的多张图片
        final List<String> shareImagesUrl = share.shareContent.shareImagesUrl;
        // shareImagesUrl must be non-null. An empty list hides the strip; otherwise each bind sets
        // a new horizontal LinearLayoutManager and ImageAdapter, replacing those of the row's
        // previous item.
        if (shareImagesUrl.size() == 0) {
            helper.setVisible(R.id.v_recycler, false);
        } else {
            helper.setVisible(R.id.v_recycler, true);
            // 设置水平recycleView
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.v_recycler);

            LinearLayoutManager layout = new LinearLayoutManager(mContext);
            layout.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置 recyclerview 布局方式为水平布局
            recyclerView.setLayoutManager(layout);// 设置布局管理器

            ImageAdapter adapter = new ImageAdapter(shareImagesUrl);
            recyclerView.setAdapter(adapter);// 设置adapter
        }

        // 各种按钮点击事件
        helper.setOnClickListener(R.id.ll_zan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers match on the tag string, so renaming "support_zan" here disconnects
                // the like handler.
                RxBus.getInstance().post("support_zan", new TranBean(position, share, v, helper));
            }
        });
        helper.setOnClickListener(R.id.ll_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("note_reply", new TranBean(position, share, v, helper));
            }
        });
        helper.setOnClickListener(R.id.ll_reward, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The student's username is stored under "AWARD_STUDENT" before the reward dialog
                // opens. The Activity cast needs the adapter to be built with an Activity context,
                // or the tap throws ClassCastException.
                SPUtils.setSharedStringData(mContext, "AWARD_STUDENT", share.shareContent.username); // 用来赋值你对谁打赏评论
                NoteRewardDialog.showDialogForLoading((Activity) mContext, true, share.shareContent.shareContentId + "", share.shareContent.studentId);//打赏
            }
        });
        helper.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("share_content", new TranBean(position, share, v, helper));
            }
        });

        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("hideSoft", true);
            }
        });

        // 录音播放控制
        // 声音动画效果
        final ImageView voiceAnimImage = (ImageView) helper.getView(R.id.iv_voice_image_anim);
        final ImageView voiceImage = (ImageView) helper.getView(R.id.iv_voice_image);

        // The background of iv_voice_image_anim must be an AnimationDrawable, or this cast throws
        // when the row binds.
        final AnimationDrawable animationDraw = (AnimationDrawable) voiceAnimImage.getBackground();
        helper.setOnClickListener(R.id.voice_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(share.shareContent.voiceUrl, voiceAnimImage, voiceImage, animationDraw);
            }
        });

    }

    private void playRecord(String voiceUrl, ImageView voiceAnimImage, ImageView voiceImage, AnimationDrawable animationDraw) {
        // The check is on the shared player, so a tap while any clip is playing stops it and
        // restores this row's static icon, and does not start this row's clip.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            animationDraw.stop();
            voiceImage.setVisibility(View.VISIBLE);
            voiceAnimImage.setVisibility(View.GONE);
        } else {
            // The animation is shown and started before the network playback is requested.
            startAnim(voiceAnimImage,voiceImage,animationDraw);
            LogUtils.loge("播放音频url = https://media-files.example/" + voiceUrl);
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://media-files.example/" + voiceUrl);
        }
    }

    public void startAnim(ImageView voiceAnimImage,ImageView voiceImage,AnimationDrawable animationDraw) {
        final AnimationDrawable animationDraw1 = (AnimationDrawable) voiceAnimImage.getBackground();
        voiceAnimImage.setVisibility(View.VISIBLE);
        voiceImage.setVisibility(View.GONE);
        animationDraw1.start(); //启动帧动画
        // The completion listener is registered on the shared player each time playback starts.
        // When the clip ends, it shows the static icon and hides the animated one for the views
        // captured here.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                voiceImage.setVisibility(View.VISIBLE);
                voiceAnimImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens DragPhotoActivity for a tapped image, passing the image's on-screen left and top, its
     * width and height, the full URL list and the tapped index.
     */
    public void getBig(ImageView iv_img, int position, List<String> shareImagesUrl) {
        Intent intent = new Intent(mContext, DragPhotoActivity.class);

        // 将图片位置信息传给下一个页面
        int[] location = new int[2];
        iv_img.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);

        intent.putExtra("height", iv_img.getHeight());
        intent.putExtra("width", iv_img.getWidth());

        // 将数据传给下个页面
        intent.putExtra("urls", (Serializable) shareImagesUrl);
        intent.putExtra("position", position);
        // The flag allows a start from a non-Activity context, but the transition call after it
        // still casts mContext to Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

        //将动画效果置为无
        ((Activity) mContext).overridePendingTransition(0, 0);
    }

    /**
     * Adapter for one note's image strip. imageViews records the ImageView bound at each position
     * so that ImageShowActivity receives the set along with the URLs when an image is tapped.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        private List<String> images;
        private ImageView[] imageViews;

        public ImageAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(mContext);
            // Each thumbnail is a fixed 250 by 250 pixels, with 2 px side margins and 4 px top and
            // bottom margins, none of them density-scaled.
            RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(250, 250);
            param.setMargins(2, 4, 2, 4);
            image.setLayoutParams(param);
            return new ImageViewHolder(image);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, final int currentPosition) {

            // The array is sized on first bind from the list's size at that moment; positions not
            // yet bound are still null when a tap passes the array on.
            if (imageViews == null)
                imageViews = new ImageView[images.size()];
            imageViews[currentPosition] = holder.image;
            showImage(images.get(currentPosition), holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageShowActivity.startImageActivity((Activity) mContext, imageViews, images, currentPosition);
                }
            });
        }

        public void showImage(String path, ImageView iv_image) {
            // All spaces are removed first, so "a b.jpg" loads "ab.jpg" under the media base
            // address. A null or empty path returns without loading and leaves the view's previous
            // image.
            if (!TextUtils.isEmpty(path) && path.length() > 0) {
                path = path.replaceAll(" ", "");
            }

            if (TextUtils.isEmpty(path)) {
                return;
            }
            // CENTER_CROP fills the square. book_pic shows while loading and on failure, and
            // DiskCacheStrategy.SOURCE caches the original download.
            iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext)
                    .load("https://media-files.example/" + path)
                    .dontAnimate()
                    .placeholder(R.drawable.book_pic)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.book_pic)
                    .into(iv_image);
        }
    }

    /**
     * The holder's item view is the bare ImageView built in onCreateViewHolder, which this cast
     * relies on.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view;
        }
    }
}
