/*
 * Binds order rows for the payment-related list. Every row uses the item_myorder layout.
 * setItemValues sets the status label, action-button visibility and order summary text, then fills
 * a nested list with one row per book in the order. For orders with status 0 or 1 the cancel
 * button posts an RxBus event carrying the order number, and the pay button opens the settlement
 * screen for that order.
 */
package com.brileto.alingdu_parent.ui.feature.myorder.forpay;

import android.content.Context;
import android.content.Intent;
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
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.MyOrderList;
import com.brileto.alingdu_parent.bean.MyOrderTranBean;
import com.brileto.alingdu_parent.ui.feature.myorder.settlement.MyOrderSettlementActivity;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class ForPayAdapter extends MultiItemRecycleViewAdapter<MyOrderList.OrderList> {

    private static final int TYPE_ONE = 0x0;
    private static final int TYPE_TWO = 0x1;
    /**
     * Reassigned on every row bind to the current order's book list before the nested adapter gets
     * it.
     */
    List<MyOrderList.BookOrderDetailDtos> bookOrderDetailDtos = new ArrayList<>();


    public ForPayAdapter(Context context, List<MyOrderList.OrderList> myOrderLists) {
        // Both callbacks resolve to a single layout: getItemViewType always returns TYPE_ONE and
        // every switch branch returns item_myorder.
        super(context, myOrderLists, new MultiItemTypeSupport<MyOrderList.OrderList>() {

            @Override
            public int getLayoutId(int position) {
                //根据position 或者type选择 的不同，返回 不同的itemLayout ID
                switch (TYPE_ONE) {
                    case TYPE_ONE:
                        return R.layout.item_myorder;

                    case TYPE_TWO:
                        return R.layout.item_myorder;

                    default:
                        return R.layout.item_myorder;

                }

            }

            @Override
            public int getItemViewType(int postion, MyOrderList.OrderList myOrderLists) {
                //根据返回的int类型来选择
                return TYPE_ONE;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, MyOrderList.OrderList myOrderList) {
        // The helper's layout id stands in for the view type; only item_myorder rows are filled.
        int viewType = helper.getLayoutId();
        if (viewType == R.layout.item_myorder) {
            setItemValues(helper, myOrderList, getPosition(helper));
        }
    }


    //设置书名
    private void setCover(ViewHolderHelper helper, final MyOrderList.OrderList myOrderList) {
        // Loops over every book and writes each name into the same text view, so the last book's
        // name is what remains; for books A, B, C it shows C.
        ImageView imageView = helper.getView(R.id.imageView);
        for (MyOrderList.BookOrderDetailDtos bookOrderDetailDtos : myOrderList.getBookOrderDetailDtos()) {
            helper.setText(R.id.tv_bookName,bookOrderDetailDtos.getBookName());
        }

    }

    /**
     * Status picks the label and buttons: 0 or 1 shows the payment label with cancel, pay and
     * bottom bar visible; 2, 6 and 9 show their labels with all three hidden. Any other value
     * leaves the label and visibility as the reused view last had them.
     */
    private void setItemValues(ViewHolderHelper helper, final MyOrderList.OrderList orderList, int potion) {
        int status = orderList.getOrderStatus();
        if (status == 0 || status == 1) {
            helper.setText(R.id.tv_orderStatus, "待付款");
            helper.setVisible(R.id.tv_cancel_order, true);
            helper.setVisible(R.id.tv_pay, true);
            helper.setVisible(R.id.view_bottom, true);
            helper.setText(R.id.tv_pay, "去支付");
        } else if (status == 2) {
            helper.setText(R.id.tv_orderStatus, "待收货");
            helper.setVisible(R.id.tv_cancel_order, false);
            helper.setVisible(R.id.tv_pay, false);
            helper.setVisible(R.id.view_bottom, false);
        } else if (status == 6) {
            helper.setText(R.id.tv_orderStatus, "已完成");
            helper.setVisible(R.id.tv_cancel_order, false);
            helper.setVisible(R.id.tv_pay, false);
            helper.setVisible(R.id.view_bottom, false);
        } else if (status == 9) {
            helper.setText(R.id.tv_orderStatus, "已取消");
            helper.setVisible(R.id.tv_cancel_order, false);
            helper.setVisible(R.id.tv_pay, false);
            helper.setVisible(R.id.view_bottom, false);
        }
        helper.setText(R.id.tv_orderNum, "订单编号: " + orderList.getOrderNo());
        helper.setText(R.id.tv_createTime, "下单时间: " + orderList.getCreateDate());
        // Builds text such as "共3件商品  需付款:" from the book count, with the price shown separately
        // after "￥".
        helper.setText(R.id.tv_goodsCount, "共" + orderList.getBookCount() + "件商品" + "  需付款:");
        helper.setText(R.id.tv_totalPrice, "￥" + orderList.getTotalPrice());
        bookOrderDetailDtos = orderList.getBookOrderDetailDtos();
        RecyclerView recyclerView = helper.getView(R.id.rv_coverList);
        // A new vertical layout manager and adapter are set on each bind, so a reused row never
        // keeps the previous order's books.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new CoverListAdapter(mContext, bookOrderDetailDtos));
        // Listeners are attached only for payable statuses; for other statuses the buttons are
        // hidden.
        if (status == 0 || status == 1) {
            helper.setOnClickListener(R.id.tv_cancel_order, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event tag is the literal "order_cancel_1"; whatever subscribes to that
                    // tag receives the order number.
                    RxBus.getInstance().post("order_cancel_" + "1", new MyOrderTranBean(orderList.getOrderNo()));
                }
            });
            helper.setOnClickListener(R.id.tv_pay, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order number travels to the settlement screen as the "OrderNo" extra.
                    mContext.startActivity(new Intent(mContext, MyOrderSettlementActivity.class)
                            .putExtra("OrderNo", orderList.getOrderNo()));
                }
            });
        }
    }

    /**
     * Lists an order's books, one item_cover row each, with cover image, name, quantity and price.
     */
    private class CoverListAdapter extends RecyclerView.Adapter<CoverListAdapter.ViewHolder> {
        List<MyOrderList.BookOrderDetailDtos> bookOrderDetailDtos;
        Context context;

        public CoverListAdapter(Context context, List<MyOrderList.BookOrderDetailDtos> bookOrderDetailDtos) {
            this.bookOrderDetailDtos = bookOrderDetailDtos;
            this.context = context;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cover, parent, false);
            ViewHolder itemHolder = new ViewHolder(view);
            return itemHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Loads the cover with book_pic as the placeholder; for a position within the list the
            // modulo leaves it unchanged, for example position 2 of 3 books gives index 2.
            ImageLoaderUtil.loadImg(holder.iv_cover, bookOrderDetailDtos.get(position % bookOrderDetailDtos.size()).getCoverUrl(),
                    R.drawable.book_pic);

            holder.tv_bookName.setText(bookOrderDetailDtos.get(position).getBookName());
            // Quantity is shown with a leading "X", so a count of 2 reads "X2".
            holder.tv_num.setText("X"+String.valueOf(bookOrderDetailDtos.get(position).getBookCount()));
            holder.tv_price.setText(bookOrderDetailDtos.get(position).getPrice() + "元");

        }

        @Override
        public int getItemCount() {
            // A null book list yields no rows instead of throwing.
            return bookOrderDetailDtos == null ? 0 : bookOrderDetailDtos.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView iv_cover;
            TextView tv_bookName,tv_num,tv_price;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_price = itemView.findViewById(R.id.tv_price);
                iv_cover = itemView.findViewById(R.id.iv_cover);
                tv_bookName = itemView.findViewById(R.id.tv_bookName);
                tv_num = itemView.findViewById(R.id.tv_num);

            }

        }


    }
}
