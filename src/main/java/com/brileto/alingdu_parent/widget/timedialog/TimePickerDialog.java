package com.brileto.alingdu_parent.widget.timedialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.brileto.alingdu_parent.R;

/**
 * 阅读打卡: 选择阅读时长 (小时、分钟) 的弹框, 确定后回调 OnTimeSelectedListener
 */
public class TimePickerDialog {

    public interface OnTimeSelectedListener {
        /**
         * @param time {小时, 分钟}
         */
        void onTimeSelected(int[] time);
    }

    public static class Builder {
        private final Activity activity;
        private OnTimeSelectedListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOnTimeSelectedListener(OnTimeSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog create() {
            final Dialog dialog = new Dialog(activity, R.style.CustomProgressDialog);
            dialog.setContentView(R.layout.dialog_time_picker);
            final NumberPicker npHour = (NumberPicker) dialog.findViewById(R.id.np_hour);
            final NumberPicker npMinute = (NumberPicker) dialog.findViewById(R.id.np_minute);
            npHour.setMinValue(0);
            npHour.setMaxValue(23);
            npMinute.setMinValue(0);
            npMinute.setMaxValue(59);
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onTimeSelected(new int[]{npHour.getValue(), npMinute.getValue()});
                    }
                }
            });
            return dialog;
        }
    }
}
