package com.brileto.alingdu_parent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ChooseTimeBean;

import java.util.Locale;

/**
 * 选择日期弹框: type 1 开始时间, 2 结束时间; 确定后由 RxBus "choose_time" 发出所选日期(yyyy-MM-dd)
 */
public class DatePickerDialog {

    public static Dialog showDialogForLoading(Activity context, boolean cancelable, final int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_datepicker, null);
        final Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                RxBus.getInstance().post("choose_time", new ChooseTimeBean(type, time));
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
