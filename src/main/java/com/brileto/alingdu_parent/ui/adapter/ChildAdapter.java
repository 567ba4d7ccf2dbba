/*
 * Lists the user's children, each in a cell one third of the screen wide, with a name and a check
 * icon. selectPosition marks the single checked child. Tapping a check moves the mark, redraws all
 * rows, and posts the child's id and position on RxBus under "select_childId" for listeners
 * elsewhere. setData swaps in a whole new list and redraws.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.TranBean;

import java.util.List;

/**
 * @描述  我的孩子适配器
 */

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder>{

    private Context context;
    private static final String TAG = ChildAdapter.class.getSimpleName();
    /**
     * An int field starts at 0, so the first child shows as checked before any tap.
     */
    int selectPosition;
    List<MyChildBean.MyChild> data ;
    /**
     * Screen metrics are read once in the constructor and reused on every bind to size the cells.
     */
    DisplayMetrics dm;

    public ChildAdapter(Context context, List<MyChildBean.MyChild> data) {
        this.context = context;
        this.data = data;
        dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // The width and height only go to the log; binding reads dm.widthPixels directly.
        Log.e(TAG, "screenWidth = " + screenWidth);
        Log.e(TAG, "screenHeight = " + screenHeight);
    }

    @Override
    public ChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_childlist, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ChildAdapter.ViewHolder holder, final int position) {
        // The cast assumes the item root's layout params are LinearLayout params, as
        // item_childlist must provide.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.ll_layout.getLayoutParams();
        // This is integer division: on a screen 1080 pixels wide each cell is 360 pixels, so three
        // cells fill the width.
        lp.width = dm.widthPixels / 3;
        holder.ll_layout.setLayoutParams(lp);
        holder.tv_childName.setText(data.get(position).name);
        if (selectPosition == position) {
            holder.iv_select.setImageResource(R.drawable.check_select);
        }else{
            holder.iv_select.setImageResource(R.drawable.check_unselect);
        }
        holder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                // Every row is redrawn so the previously checked row switches back to
                // check_unselect.
                notifyDataSetChanged();
                // Posted after the redraw; the TranBean carries childrenId and the tapped row's
                // position.
                RxBus.getInstance().post("select_childId",new TranBean(data.get(position).childrenId,position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // data must be non-null, since size() is called on it directly.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select;
        TextView tv_childName;
        LinearLayout ll_layout;
        public ViewHolder(View view) {
            super(view);
            ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            tv_childName = (TextView) view.findViewById(R.id.tv_childName);
        }
    }

    public void setData(List<MyChildBean.MyChild> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 自定义点击 接口
     */
    public interface OnItemClickListener{

    }
}
