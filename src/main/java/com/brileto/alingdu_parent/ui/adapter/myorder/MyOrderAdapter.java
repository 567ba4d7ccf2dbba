/*
 * Shows a list of orders in a RecyclerView through a multi-type adapter that maps every item to
 * the single order-card layout. convert dispatches on the holder's layout id to setItemValues.
 * setItemValues fills the status text, hides the bottom action views, and writes the number, time,
 * count and price. It then attaches a fresh inner CoverListAdapter over that order's book details
 * to the card's nested list. The outer field bookOrderDetailDtos is reassigned on every bind, so
 * it holds only the most recently bound order's list, while each inner adapter keeps its own
 * reference.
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

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.MyOrderList;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */

public class MyOrderAdapter extends MultiItemRecycleViewAdapter<MyOrderList.OrderList> {
    /**
     * getItemViewType only ever returns TYPE_ONE, and getLayoutId returns the same layout for
     * every type, so the choice between these two constants does not change what is shown.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;
    List<MyOrderList.BookOrderDetailDtos> bookOrderDetailDtos = new ArrayList<>();

    public MyOrderAdapter(Context context, List<MyOrderList.OrderList> datas) {
        // The MultiItemTypeSupport is created inside the super call, so it can use only the static
        // constants and not instance fields.
        super(context, datas, new MultiItemTypeSupport<MyOrderList.OrderList>() {
            @Override
            public int getLayoutId(int itemType) {
                if (itemType == TYPE_ONE) {
                    return R.layout.item_myorder;
                } else if (itemType == TYPE_TWO) {
                    return R.layout.item_myorder;
                } else {
                    return R.layout.item_myorder;
                }
            }

            @Override
            public int getItemViewType(int position, MyOrderList.OrderList orderList) {
                return TYPE_ONE;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, MyOrderList.OrderList item) {
        // The holder reports the layout it was inflated from; since every type resolves to
        // item_myorder, this case is always taken.
        final int layoutResId = holder.getLayoutId();
        switch (layoutResId) {
            case R.layout.item_myorder:
                // The position from getPosition(holder) is passed along, but setItemValues does
                // not read it.
                setItemValues(holder, item,getPosition(holder));
                break;
        }
    }

    /**
     * Each loop pass writes one book's name into tv_bookName and replaces the previous text, so
     * the last book in the order's list is the one that remains.
     */
    private void setCover(ViewHolderHelper holder, MyOrderList.OrderList item) {
        ImageView iv_cover = holder.getView(R.id.imageView);
        for (MyOrderList.BookOrderDetailDtos bookOrderDetailDtos : item.getBookOrderDetailDtos()
                ) {
            holder.setText(R.id.tv_bookName,bookOrderDetailDtos.getBookName());
        }
    }

    private void setItemValues(ViewHolderHelper holder, MyOrderList.OrderList item, int position) {
        // Codes 0 and 1 both show the awaiting-payment label, and 2, 6 and 9 show awaiting
        // receipt, completed and cancelled. Every handled case hides the cancel button, pay
        // button, divider and bottom bar. Any other code matches no case, so those views keep
        // whatever a recycled holder last showed.
        int orderStatus = item.getOrderStatus();
        switch (orderStatus) {
            case 0:
            case 1:
                holder.setText(R.id.tv_orderStatus, "待付款");
                holder.setVisible(R.id.tv_cancel_order, false);
                holder.setVisible(R.id.tv_pay, false);
                holder.setVisible(R.id.view_bottom, false);
                holder.setVisible(R.id.rl_bottom, false);
                holder.setText(R.id.tv_pay, "去支付");
                break;
            case 2:
                holder.setText(R.id.tv_orderStatus, "待收货");
                holder.setVisible(R.id.tv_cancel_order, false);
                holder.setVisible(R.id.tv_pay, false);
                holder.setVisible(R.id.view_bottom, false);
                holder.setVisible(R.id.rl_bottom, false);
                break;
            case 6:
                holder.setText(R.id.tv_orderStatus, "已完成");
                holder.setVisible(R.id.tv_cancel_order, false);
                holder.setVisible(R.id.tv_pay, false);
                holder.setVisible(R.id.view_bottom, false);
                holder.setVisible(R.id.rl_bottom, false);
                break;
            case 9:
                holder.setText(R.id.tv_orderStatus, "已取消");
                holder.setVisible(R.id.tv_cancel_order, false);
                holder.setVisible(R.id.tv_pay, false);
                holder.setVisible(R.id.view_bottom, false);
                holder.setVisible(R.id.rl_bottom, false);
                break;
        }

        holder.setText(R.id.tv_orderNum, "订单编号: " + item.getOrderNo());
        holder.setText(R.id.tv_createTime, "下单时间: " + item.getCreateDate());
        // The count and the "amount due" label share one view, and the price goes to tv_totalPrice
        // with a currency prefix; for example, 3 books and a total of 25.5 give "共3件商品  需付款:" and
        // "￥25.5".
        holder.setText(R.id.tv_goodsCount, "共" + item.getBookCount() + "件商品  需付款:");
        holder.setText(R.id.tv_totalPrice, "￥" + item.getTotalPrice());
        bookOrderDetailDtos = item.getBookOrderDetailDtos();
        RecyclerView rv_coverList = holder.getView(R.id.rv_coverList);
        // A new layout manager and inner adapter are created on every bind, so a recycled card's
        // nested list is always rebuilt for the current order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_coverList.setLayoutManager(linearLayoutManager);
        CoverListAdapter coverListAdapter = new CoverListAdapter(mContext, bookOrderDetailDtos);
        rv_coverList.setAdapter(coverListAdapter);
    }

    /**
     * Binds one row per book detail of a single order: the cover with a placeholder drawable, the
     * name, the quantity prefixed with "X", and the price suffixed with "元".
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
            // position % size equals position whenever position is below size (2 % 3 = 2), so it
            // picks the same entry as the lines below. Size is never zero here, because an empty
            // list makes getItemCount return 0 and no row is bound.
            ImageLoaderUtil.loadImg(holder.iv_cover, bookOrderDetailDtos.get(position % bookOrderDetailDtos.size()).getCoverUrl(), R.drawable.book_pic);
            holder.tv_bookName.setText(bookOrderDetailDtos.get(position).getBookName());
            holder.tv_num.setText("X" + String.valueOf(bookOrderDetailDtos.get(position).getBookCount()));
            holder.tv_price.setText(bookOrderDetailDtos.get(position).getPrice() + "元");
        }

        @Override
        public int getItemCount() {
            // A null detail list yields zero rows instead of throwing.
            return bookOrderDetailDtos == null ? 0 : bookOrderDetailDtos.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_price;
            private ImageView iv_cover;
            private TextView tv_bookName;
            private TextView tv_num;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_price = itemView.findViewById(R.id.tv_price);
                // Views are looked up once per holder, so binding does not search the view tree on
                // each call.
                iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
                tv_bookName = (TextView) itemView.findViewById(R.id.tv_bookName);
                tv_num = (TextView) itemView.findViewById(R.id.tv_num);

            }
        }
    }
}
