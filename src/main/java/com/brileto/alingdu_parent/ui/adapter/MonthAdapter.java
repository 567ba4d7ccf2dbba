/*
 * `RecyclerView` adapter that lists month names and highlights the row at `selection` in the main
 * colour on white, with all other rows in normal text on light grey. A tap only reports the
 * position, view and month value to the listener, and the highlight moves only when the caller
 * calls `setPosition`. `setData` swaps the list and redraws. Both setters redraw every row.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.EagleMonth;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder>{

  /**
   * `getItemCount` treats a null list as empty, but `onBindViewHolder` reads the list directly, so
   * it is only reached with a non-null list.
   */
  List<EagleMonth.Data>  data = new ArrayList<>();
    Context context;

    public MonthAdapter(Context context,List<EagleMonth.Data> data){
        this.context = context;
        this.data = data;
    }
    @Override
    public int getItemCount() {
        return data ==null? 0: data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_month,parent,false));
    }
    /**
     * Per instance, and starts at 0, so the first month is highlighted before any call to
     * `setPosition`.
     */
    int selection = 0 ;
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_month.setText(data.get(position).getMonthName());
        // The position captured at bind time is sent with `getMonth()` of that item, so the
        // listener receives the month value as well as the display name.
        holder.tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored, and the highlight stays where it is.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position,v,data.get(position).getMonth());
                }

            }
        });
        if (selection == position) {
            holder.tv_month.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.tv_month.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {

            holder.tv_month.setTextColor(context.getResources().getColor(R.color.text_normal));
            holder.tv_month.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }
    }

    public void setData(List<EagleMonth.Data> data){
        this.data =data;
        notifyDataSetChanged();
    }
    public void setPosition(int position){

        // Moves the highlight, and the full redraw repaints both the old row and the new one.
        selection = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_month;
        public ViewHolder(View itemView) {
            super(itemView);
           tv_month = (TextView) itemView.findViewById(R.id.tv_month);
        }
    }

    /**
     * Callers receive the tapped row's position, its view and the month value of that item.
     */
    public interface OnItemClickListener{
        void onItemClickListener(int position,View view,String month);
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
