/*
 * Shows an order's books as rows with cover, name, count and price. The adapter keeps the list it
 * was given rather than a copy, so setData and removeItem change the caller's list in place. The
 * activity also reads datas directly to find a row's book id. Every change redraws the whole list.
 */
package com.brileto.alingdu_parent.ui.feature.paybook;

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

public class SettlementAdapter extends RecyclerView.Adapter<SettlementAdapter.MyViewHolder> {

    private Context context;
    List<BookOrder.BookList> datas;

    public SettlementAdapter(Context context, List<BookOrder.BookList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the row root's layout params, so each row gets the
        // RecyclerView's default sizing.
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bookorder, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ImageLoaderUtil.loadImg(holder.iv_cover, datas.get(position).coverUrl, R.drawable.book_pic);
        holder.tv_bookName.setText(datas.get(position).bookName);
        // The count gets an "X" prefix and the price a "元" suffix; for example, bookCount 3 gives
        // "X3" and price 12.5 gives "12.5元".
        holder.tv_num.setText("X" + String.valueOf(datas.get(position).bookCount));
        holder.tv_price.setText(datas.get(position).price + "元");
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    //替换全部数据
    public void setData(List<BookOrder.BookList> list) {
        // Clears and refills the same list object, so the list given to the constructor keeps
        // matching what is shown.
        datas.clear();
        datas.addAll(list);
        this.notifyDataSetChanged();
    }

    //删除数据
    public void removeItem(int position) {
        // position must be within the list's range; list removal throws otherwise.
        datas.remove(position);
        this.notifyDataSetChanged();
    }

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
