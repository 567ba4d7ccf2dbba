/*
 * Shows a list of orders in a RecyclerView with a plain adapter over the list held in mData.
 * onBindViewHolder reads the order at the position, sets the status text and action-view
 * visibility by status code, and writes the number, time, count and amount. It then attaches a
 * fresh inner CoverListAdapter over that order's book details to the nested list. setData,
 * replaceAll and addAll each change mData and then call notifyDataSetChanged, so every row is
 * rebound. The constructor and setData store the caller's list object itself, so later changes the
 * caller makes to it appear after the next notify.
 */
package com.brileto.alingdu_parent.ui.adapter.myorder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.MyOrderList;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapterNew extends RecyclerView.Adapter<MyOrderAdapterNew.ViewHolder> {
    private Context context;
    // 数据集合
    List<MyOrderList.OrderList> mData;
    /**
     * Reassigned on every bind, so it holds only the last bound order's details; each inner
     * adapter keeps its own reference.
     */
    List<MyOrderList.BookOrderDetailDtos> bookOrderDetailDtos = new ArrayList<>();
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;

    public MyOrderAdapterNew(Context context, List<MyOrderList.OrderList> list) {
        this.context = context;
        this.mData = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, unlike the inner adapter, which passes the parent with
        // attachToRoot false; RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_myorder, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Codes 0 and 1 show the cancel button, pay button and divider, labelled "待付款" and "待支付"
        // respectively. Codes 2, 6 and 9 make those views INVISIBLE, which, unlike GONE, keeps
        // their space. Each handled case sets all three views because holders are recycled: a row
        // bound as unpaid and then reused for a completed order would otherwise keep its pay
        // button. A code outside these five leaves the previous binding's text and visibility.
        int orderStatus = mData.get(position).getOrderStatus();
        switch (orderStatus) {
            case 0:
                holder.tv_orderStatus.setText("待付款");
                holder.tv_cancel_order.setVisibility(View.VISIBLE);
                holder.tv_pay.setVisibility(View.VISIBLE);
                holder.view_bottom.setVisibility(View.VISIBLE);
                holder.tv_pay.setText("去支付");
                break;
            case 1:
                holder.tv_orderStatus.setText("待支付");
                holder.tv_cancel_order.setVisibility(View.VISIBLE);
                holder.tv_pay.setVisibility(View.VISIBLE);
                holder.view_bottom.setVisibility(View.VISIBLE);
                holder.tv_pay.setText("去支付");
                break;
            case 2:
                holder.tv_orderStatus.setText("待收货");
                holder.tv_cancel_order.setVisibility(View.INVISIBLE);
                holder.tv_pay.setVisibility(View.INVISIBLE);
                holder.view_bottom.setVisibility(View.INVISIBLE);
                break;
            case 6:
                holder.tv_orderStatus.setText("已完成");
                holder.tv_cancel_order.setVisibility(View.INVISIBLE);
                holder.tv_pay.setVisibility(View.INVISIBLE);
                holder.view_bottom.setVisibility(View.INVISIBLE);
                break;
            case 9:
                holder.tv_orderStatus.setText("已取消");
                holder.tv_cancel_order.setVisibility(View.INVISIBLE);
                holder.tv_pay.setVisibility(View.INVISIBLE);
                holder.view_bottom.setVisibility(View.INVISIBLE);
                break;
        }

        holder.tv_orderNum.setText("订单编号: " + mData.get(position).getOrderNo());
        holder.tv_createTime.setText("下单时间: " + mData.get(position).getCreateDate());
        // Count and amount go to separate views; for example, 3 books and a total of 25.5 give
        // "共3件商品" and "需付款: 25.5".
        holder.tv_goodsCount.setText("共" + mData.get(position).getBookCount() + "件商品");
        holder.tv_totalPrice.setText("需付款: " + mData.get(position).getTotalPrice());
        bookOrderDetailDtos = mData.get(position).getBookOrderDetailDtos();
        // Built anew on every bind, so a recycled holder's nested list always shows the current
        // order's books.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rv_coverList.setLayoutManager(linearLayoutManager);
        CoverListAdapter coverListAdapter = new CoverListAdapter(context, bookOrderDetailDtos);
        holder.rv_coverList.setAdapter(coverListAdapter);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null mData; the constructor and setData store the list as given.
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cancel_order;
        TextView tv_pay;
        TextView tv_orderStatus;
        View view_bottom;
        TextView tv_orderNum;
        TextView tv_createTime;
        TextView tv_goodsCount;
        TextView tv_totalPrice;
        RecyclerView rv_coverList;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_cancel_order = itemView.findViewById(R.id.tv_cancel_order);
            tv_pay = itemView.findViewById(R.id.tv_pay);
            tv_orderStatus = itemView.findViewById(R.id.tv_orderStatus);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            tv_orderNum = itemView.findViewById(R.id.tv_orderNum);
            tv_createTime = itemView.findViewById(R.id.tv_createTime);
            tv_goodsCount = itemView.findViewById(R.id.tv_goodsCount);
            tv_totalPrice = itemView.findViewById(R.id.tv_totalPrice);
            rv_coverList = itemView.findViewById(R.id.rv_coverList);
        }
    }

    /**
     * Takes the caller's list without copying it and redraws all rows.
     */
    public void setData(List<MyOrderList.OrderList> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void replaceAll(List<MyOrderList.OrderList> mData) {
        // clear the old list, not the one that is about to be shown
        if (this.mData != null && this.mData != mData && this.mData.size() > 0) {
            this.mData.clear();
        }
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current mData, which may be a list a caller passed in earlier, so
     * that caller's list grows as well; mData must be non-null.
     */
    public void addAll(List<MyOrderList.OrderList> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Binds one row per book detail of a single order: the cover with a placeholder, the name, the
     * quantity prefixed with "X", and the price suffixed with "元".
     */
    private class CoverListAdapter extends RecyclerView.Adapter<CoverListAdapter.ViewHolder> {

        List<MyOrderList.BookOrderDetailDtos> bookOrderDetailDtos;
        Context context;

        public CoverListAdapter(Context mContext, List<MyOrderList.BookOrderDetailDtos> bookOrderDetailDtos) {
            this.bookOrderDetailDtos = bookOrderDetailDtos;
            this.context = mContext;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cover, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // position % size equals position for every bound row (1 % 2 = 1), so the cover comes
            // from the same entry as the name and price.
            ImageLoaderUtil.loadImg(holder.iv_cover, bookOrderDetailDtos.get(position % bookOrderDetailDtos.size()).getCoverUrl(), R.drawable.book_pic);
            holder.tv_bookName.setText(bookOrderDetailDtos.get(position).getBookName());
            holder.tv_num.setText("X" + String.valueOf(bookOrderDetailDtos.get(position).getBookCount()));
            holder.tv_price.setText(bookOrderDetailDtos.get(position).getPrice() + "元");
        }

        @Override
        public int getItemCount() {
            // Requires every bound order to have a non-null detail list, since size() is called
            // directly.
            return bookOrderDetailDtos.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_price;
            private ImageView iv_cover;
            private TextView tv_bookName;
            private TextView tv_num;

            /**
             * Looks up the four row views once per holder so that binding reuses them.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                tv_price = itemView.findViewById(R.id.tv_price);
                iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
                tv_bookName = (TextView) itemView.findViewById(R.id.tv_bookName);
                tv_num = (TextView) itemView.findViewById(R.id.tv_num);

            }
        }
    }
}
