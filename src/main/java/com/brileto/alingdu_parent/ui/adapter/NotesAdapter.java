/*
 * Draws shared notes as feed rows: author avatar, time, title and text, like count and likers,
 * recommended and pinned badges, comments, a teacher comment, a horizontal image strip and an
 * optional voice clip. Like, reply and share taps are not handled here. They are posted on RxBus
 * with a TranBean that holds the bound position, the item, the clicked view and the holder. Each
 * bind also writes the note's like state and liker names to SharedPreferences, keyed by content
 * id. Voice playback goes through the MediaPlayUtil singleton: a tap while it reports playing
 * stops it, and any other tap starts this row's clip. The nested ImageAdapter fills the image
 * strip and opens the image viewer.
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

public class NotesAdapter extends MultiItemRecycleViewAdapter<ShareListBean.Share> {
    public NotesAdapter(Context context, List<ShareListBean.Share> datas) {
        super(context, datas, new MultiItemTypeSupport<ShareListBean.Share>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_notes;
            }

            @Override
            public int getItemViewType(int position, ShareListBean.Share msg) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ShareListBean.Share share) {
        int pos = getPosition(helper);
        setItemValues(helper, share, pos);
    }

    private void setItemValues(final ViewHolderHelper helper, final ShareListBean.Share share,
                               final int position) {
        final ShareListBean.ShareContent shareContent = share.shareContent;
        // The avatar URL is a fixed host prefix plus the relative imageUrl from the content.
        String headerUrl = "https://static-assets.example/" + shareContent
                .imageUrl;
        helper.setImageRoundUrl(R.id.cir_img, headerUrl);
        helper.setText(R.id.tv_name, shareContent.username);
        // Only the text before the first dot is shown: "a.b" shows "a". A value with no dot is
        // shown whole. publishDate must not be null.
        helper.setText(R.id.tv_time, shareContent.publishDate.split("\\.")[0]);
        helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_title);
        helper.setText(R.id.tv_title, shareContent.contentTitle);
        helper.setText(R.id.tv_content, shareContent.shareContent);
        // Concatenating with "" turns the int count into a String before it is passed to setText.
        helper.setText(R.id.tv_zan_count, share.supportCount + "");
        helper.setText(R.id.tv_zan_name, share.supportUserName);
        // selfSupport 0 shows the note_fabulous icon and stores "0" under ZAN plus the content id.
        // Any other value shows note_fabulous_no and stores "1". Both branches store the liker
        // names under ZANNAME plus the id, so these preferences are overwritten from the item each
        // time the row is bound.
        if (share.selfSupport == 0) {
            helper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous);
            SPUtils.setSharedStringData(mContext, AppConstant.ZAN + shareContent.shareContentId,
                    "0");
            SPUtils.setSharedStringData(mContext, AppConstant.ZANNAME + shareContent
                    .shareContentId, share.supportUserName);
        } else {
            helper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous_no);
            SPUtils.setSharedStringData(mContext, AppConstant.ZAN + shareContent.shareContentId,
                    "1");
            SPUtils.setSharedStringData(mContext, AppConstant.ZANNAME + shareContent
                    .shareContentId, share.supportUserName);
        }
        // The likers row is shown only when at least one like exists.
        if (share.supportCount == 0) {
            helper.setVisible(R.id.ll_support, false);
        } else {
            helper.setVisible(R.id.ll_support, true);
        }
        if (shareContent.isRecommend == 1) {
            helper.setVisible(R.id.tv_recommend_already, true);
        } else {
            helper.setVisible(R.id.tv_recommend_already, false);
        }
        if (shareContent.top == 1) {   //置顶查询
            helper.setVisible(R.id.tv_setup_red, true);
        } else {
            helper.setVisible(R.id.tv_setup_red, false);
        }


        // Comment rows are inflated again on every bind. The container is cleared first because
        // the holder is recycled; without that, one item's comments would be added after the
        // previous item's.
        LinearLayout ll_comment_container = (LinearLayout) helper.getView(R.id.ll_comment_container);
        ll_comment_container.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin is in pixels, since LayoutParams margins are raw pixel values.
        params.topMargin = 20;
        // commentList must not be null; an empty list adds no rows and the container is hidden
        // below.
        for (ShareListBean.Comment comment : share.commentList) {
            View view = View.inflate(mContext, R.layout.item_comments, null);
            TextView tv_comment_content = (TextView) view.findViewById(R.id.tv_comment_content);
            // The commenter's "name:" prefix is passed as the keyword so KeywordUtil can colour it
            // in main_color. If that call throws, the plain "name:content" text is used. trim acts
            // on the joined string, so only the ends are trimmed.
            String content = (comment.username + ":" + comment.commentContent).trim();
            String name = comment.username + ":";
            try {
                tv_comment_content.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R
                        .color.main_color), content, name));
            } catch (Exception e) {
                tv_comment_content.setText(content);
            }
            ll_comment_container.addView(view, params);
        }
        if (share.commentList.size() == 0) {
            ll_comment_container.setVisibility(View.GONE);
        } else {
            ll_comment_container.setVisibility(View.VISIBLE);
        }
        // The teacher block is shown only when both the comment text and the teacher name are
        // non-empty; share.comment itself must not be null.
        if (!StringUtil.isEmpty(share.comment.teacherComment) && !StringUtil.isEmpty(share
                .comment.teacherName)) {
            helper.setVisible(R.id.ll_teacherComment, true);
            helper.setText(R.id.tv_teacher_name, share.comment.teacherName);
            helper.setText(R.id.tv_teacher_comment, share.comment.teacherComment);
        } else {
            helper.setVisible(R.id.ll_teacherComment, false);
        }
        // shareImagesUrl must not be null. An empty list hides the strip, so no adapter is set for
        // that bind.
        List<String> images = share.shareContent.shareImagesUrl;
        if (images.size() == 0) {
            helper.setVisible(R.id.v_recycler, false);
        } else {
            helper.setVisible(R.id.v_recycler, true);
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.v_recycler);
            // A new layout manager and ImageAdapter are made on each bind, so the strip of a
            // recycled row shows only this item's images.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置横向滑动
            recyclerView.setLayoutManager(layoutManager);
            ImageAdapter adapter = new ImageAdapter(images);
            recyclerView.setAdapter(adapter);
        }
        helper.setOnClickListener(R.id.ll_zan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, not read at click time.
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
                // opens. The dialog gets the content id as a String and the student id. mContext
                // must be an Activity for the cast.
                SPUtils.setSharedStringData(mContext, "AWARD_STUDENT", share.shareContent
                        .username);
                NoteRewardDialog.showDialogForLoading((Activity) mContext, true, share
                        .shareContent.shareContentId + "", share.shareContent.studentId);
            }
        });
        helper.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("share_content", new TranBean(position, share
                        , v, helper));
            }
        });
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row background posts "hideSoft" with true to whoever subscribes to
                // it.
                RxBus.getInstance().post("hideSoft", true);
            }
        });

        // Only the visibility depends on voiceUrl; the click listener below is set whether or not
        // a clip exists.
        if (StringUtil.isEmpty(share.shareContent.voiceUrl)) {
            helper.setVisible(R.id.voice_layout, false);
        } else {
            helper.setVisible(R.id.voice_layout, true);
        }
        final ImageView mIvVoiceAnim = (ImageView) helper.getView(R.id.iv_voice_image_anim);
        final ImageView mIvVoice = (ImageView) helper.getView(R.id.iv_voice_image);
        // The animated view's background must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        helper.setOnClickListener(R.id.voice_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(share.shareContent.voiceUrl, mIvVoiceAnim, mIvVoice, mImageAnim);
            }
        });
    }

    /**
     * Works as a toggle on the player's state: if it is playing, it stops it and restores this
     * row's icons; if not, it shows the animation first and then plays the clip.
     */
    private void playRecord(String url, ImageView anim, ImageView voice, AnimationDrawable mImageAnim) {
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            mImageAnim.stop();
            voice.setVisibility(View.VISIBLE);
            anim.setVisibility(View.GONE);
        } else {
            startAnim(anim, voice, mImageAnim);
            // The clip URL is a fixed media host prefix plus the relative voiceUrl.
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-media" +
                    ".example/" + url);
        }
    }

    /**
     * 播放录音动画
     */
    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, AnimationDrawable mImageAnim) {
        // The animation comes from the view's background, the same drawable that setItemValues
        // reads.
        AnimationDrawable animation = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        animation.start();
        // When playback finishes, the static icon is shown again and the animated view is hidden;
        // the AnimationDrawable itself is not stopped here.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Adapter for one note's image strip. imageViews stores the bound ImageView for each position
     * so the viewer can be given the thumbnails along with the paths.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        private List<String> images;
        /**
         * Created on the first bind with the list's size at that time; the index is the adapter
         * position.
         */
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
            ImageView imageView = new ImageView(mContext);
            // Each thumbnail is 250 by 250 pixels, with 2 pixels of margin on the left and right
            // and 4 above and below.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(250, 250);
            layoutParams.setMargins(2, 4, 2, 4);
            imageView.setLayoutParams(layoutParams);
            return new ImageViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, final int position) {
            // The array is made once, so the images list must not grow after the adapter is built.
            if (null == imageViews) {
                imageViews = new ImageView[images.size()];
            }
            // Only positions that have been bound are filled; slots for images never scrolled into
            // view stay null.
            imageViews[position] = holder.image;
            showImage(images.get(position), holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageShowActivity.startImageActivity((Activity) mContext, imageViews, images, position);
                }
            });
        }

        public void showImage(String path, ImageView imageView) {
            // All spaces are removed from the path: "a b.jpg" becomes "ab.jpg". A null or empty
            // path returns before any load, so the view keeps whatever it showed before.
            if (!TextUtils.isEmpty(path) && path.length() > 0) {
                path = path.replaceAll(" ", "");
            }
            if (TextUtils.isEmpty(path)) {
                return;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // book_pic is both the placeholder and the error image. DiskCacheStrategy.SOURCE
            // caches the original data on disk, and dontAnimate turns off Glide's fade-in.
            Glide.with(mContext).load("https://student-media" +
                    ".example/" + path).dontAnimate().placeholder(R.drawable.book_pic).diskCacheStrategy
                    (DiskCacheStrategy.SOURCE).error(R.drawable.book_pic).into(imageView);
        }
    }

    /**
     * Opens DragPhotoActivity with the thumbnail's on-screen left and top, its height and width,
     * the URL list and the start index. The list must be Serializable at runtime for the cast.
     * overridePendingTransition(0, 0) turns off the default activity animation, and mContext must
     * be an Activity.
     */
    public void getBig(ImageView imageView, int position, List<String> images) {
        Intent intent = new Intent(mContext, DragPhotoActivity.class);
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", imageView.getHeight());
        intent.putExtra("width", imageView.getWidth());
        intent.putExtra("urls", (Serializable) images);
        intent.putExtra("position", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0, 0);
    }

    /**
     * The item view is the ImageView made in onCreateViewHolder, so the cast in the constructor
     * always succeeds.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view;
        }
    }
}
