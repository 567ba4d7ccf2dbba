/*
 * Shows one row per ordered book with cover, name, count and price. The adapter keeps the list it
 * was given instead of a copy, and setData and removeItem change that list in place before
 * redrawing, so the caller's list changes too.
 */
package com.brileto.alingdu_parent.ui.feature.myorder.settlement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.BookOrder;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

import java.util.List;

public class MyOrderSettlementAdapter extends RecyclerView.Adapter<MyOrderSettlementAdapter.MyViewHolder> {
    List<BookOrder.BookList> datas;
    private Context context;

    /**
     * The list reference is stored as given, so it must not be null, because getItemCount calls
     * size on it.
     */
    public MyOrderSettlementAdapter(Context context, List<BookOrder.BookList> strings) {
        this.context = context;
        this.datas = strings;
    }

    @Override
    public MyOrderSettlementAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将自定义的布局文件转化成视图对象
        return new MyOrderSettlementAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bookorder, null));
    }

    @Override
    public void onBindViewHolder(MyOrderSettlementAdapter.MyViewHolder holder, int position) {
        // A row for bookCount 3 and price 25 shows "X3" and "25元"; the cover URL and book_pic
        // drawable go to ImageLoaderUtil.
        ImageLoaderUtil.loadImg(holder.iv_cover, datas.get(position).coverUrl,R.drawable.book_pic);
        holder.tv_bookName.setText(datas.get(position).bookName);
        holder.tv_num.setText("X"+String.valueOf(datas.get(position).bookCount));
        holder.tv_price.setText(datas.get(position).price+"元");

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Clearing comes before copying, so passing this adapter's own list would leave it empty; a
     * null argument makes addAll throw.
     */
    public void setData(List<BookOrder.BookList> booksUnderAge) {
        datas.clear();
        datas.addAll(booksUnderAge);
        notifyDataSetChanged();
    }


    /*删除数据，更新界面*/
    public void removeItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException; every row is then
        // redrawn.
        datas.remove(position);
        notifyDataSetChanged();
    }

    /*************自定义ViewHolder继承RecyclerView.ViewHolder******************/
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout item_layout;
        private ImageView iv_cover;
        private TextView tv_bookName;
        private TextView tv_num;
        private TextView tv_price;

        public MyViewHolder(View itemView) {

            super(itemView);

            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_bookName = (TextView) itemView.findViewById(R.id.tv_bookName);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }
}
