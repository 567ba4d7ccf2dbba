/*
 * Shows a list of recommended books, each with a cover, title, prices, optional discount and
 * e-book badges, and buttons to open the book page, open settlement or play a guide-read clip.
 * Audio goes through the shared MediaPlayUtil instance, and playPosition records which row is
 * playing. Every start or stop calls notifyDataSetChanged, so onBindViewHolder redraws each play
 * icon's selected state from playPosition. Each row's click handlers capture the position from
 * bind time and look the item up again when tapped.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.HotBookList;
import com.brileto.alingdu_parent.ui.feature.hotpush.HotPushBookActivity;
import com.brileto.alingdu_parent.ui.feature.paybook.SettlementActivity;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述  banner适配器
 */

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly.
     */
    private List<HotBookList.Data> data = new ArrayList<>();
    private Context context;
    /**
     * Position of the last play tap, or -1 until one happens; playVoice and setPlayPosition write
     * it.
     */
    private int selection = -1;
    /**
     * Row whose audio is playing, or -1 for none; each bound position is compared against it to
     * set the play icon state.
     */
    private int playPosition = -1;

    //自定义点击事件接口
    public interface OnItemPlayClickListener {
        void onItemPlayClick(int position,View view);
    }

    //自定义监听器
    private OnItemPlayClickListener onItemPlayClickListener;

    public BannerAdapter(Context context , List<HotBookList.Data> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public BannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotpush, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BannerAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load(data.get(position).imageUrl).into(holder.iv_cover);
        LogUtils.loge("banner_position = " +position);
        // The modulo keeps the index inside the list: with 3 items, position 4 would read item 1.
        // For any position below data.size() it gives the same index back.
        holder.tv_title.setText(data.get(position % data.size()).bookName);
        holder.tv_introduce.setText(data.get(position % data.size()).getRecommendContent());
        holder.tv_original_price.setText("原价:" + data.get(position % data.size()).marketPrice);
        holder.tv_selling_price.setText("￥" + data.get(position % data.size()).shopPrice);
        // The discount badge is shown only for a non-empty discount string, and it is hidden with
        // GONE so it takes no space.
        if (!StringUtil.isEmpty(data.get(position % data.size()).discount)) {
            holder.tv_discount.setVisibility(View.VISIBLE);
            holder.tv_discount.setText(data.get(position % data.size()).discount);
        } else {
            holder.tv_discount.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(data.get(position % data.size()).ebooksUrl)) {
            holder.tv_has_eBook.setVisibility(View.VISIBLE);
            holder.tv_has_eBook.setText("有电子书");
        } else {
            // INVISIBLE keeps the badge's space, so rows with and without an e-book line up the
            // same way.
            holder.tv_has_eBook.setVisibility(View.INVISIBLE);
        }
        // Both branches are needed because a recycled holder keeps the selected state of the row
        // it showed before.
        if (playPosition == position) {
            holder.iv_play.setSelected(true);
        } else {
            holder.iv_play.setSelected(false);
        }
        holder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.loge("播放音频url = "+ data.get(position % data.size()).guideReadUrl);
                playVoice(holder, position, data.get(position % data.size()).guideReadUrl);
            }
        });
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HotPushBookActivity.class)
                        .putExtra("bookId", data.get(position % data.size()).bookId)
                        .putExtra("ebooksUrl", data.get(position % data.size()).ebooksUrl));
            }
        });
        holder.iv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SettlementActivity.class)
                        .putExtra("bookId", data.get(position % data.size()).bookId));
            }
        });
    }

    //播放录音
    private void playVoice(final ViewHolder holder, final int position, final String url) {
        // Handles three cases. If this same row is playing, the tap stops it and clears
        // playPosition. If another row is playing, the tap switches to this URL. If nothing is
        // playing, it starts this URL and registers a completion listener. Example: two taps on
        // row 2 set playPosition to 2, then back to -1.
        selection = position;
        if (MediaPlayUtil.getInstance().isPlaying()) {
            if (playPosition == selection) {
                MediaPlayUtil.getInstance().stop();
                playPosition = -1;
                notifyDataSetChanged();
            } else {
                playPosition = position;
                MediaPlayUtil.getInstance().playFromNet(context, url);
                notifyDataSetChanged();
            }
        } else {
            playPosition = position;
            MediaPlayUtil.getInstance().playFromNet(context, url);
            notifyDataSetChanged();
            // Registered only when starting from idle. It unselects this holder's icon directly
            // and does not reset playPosition.
            MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    holder.iv_play.setSelected(false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the views looked up once from item_hotpush, so each bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        ImageView iv_buy;
        private TextView tv_title;
        TextView tv_introduce, tv_original_price,
                tv_selling_price, tv_discount, tv_has_eBook;
        ImageView iv_play;
        LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_introduce = (TextView) view.findViewById(R.id.tv_introduce);
            tv_has_eBook = (TextView) view.findViewById(R.id.tv_has_eBook);
            tv_original_price = (TextView) view.findViewById(R.id.tv_original_price);
            tv_selling_price = (TextView) view.findViewById(R.id.tv_selling_price);
            iv_play = (ImageView) view.findViewById(R.id.iv_play);
            iv_buy = (ImageView) view.findViewById(R.id.iv_buy);
            ll = (LinearLayout) view.findViewById(R.id.ll);
            tv_discount = (TextView) view.findViewById(R.id.tv_discount);
        }
    }

    //设置位置和状态
    public void setPlayPosition(int position){
        // Changes only selection and redraws; the play icons still follow playPosition, which this
        // method does not touch.
        selection = position;
        notifyDataSetChanged();
    }

    public void itemChange(){
        // Clears the playing row so every play icon redraws unselected. MediaPlayUtil is not
        // called here, so playback itself is left as it is.
        playPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemPlayClickListener(OnItemPlayClickListener listener) {
        this.onItemPlayClickListener = listener;
    }
}
