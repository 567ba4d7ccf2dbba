/*
 * Bottom popup offering camera, local pick and cancel. The caller's single click listener receives
 * all three taps and tells them apart by view id. The constructor inflates the menu and sizes it
 * to full width and content height. It also makes the popup focusable, animated and backed by a
 * translucent drawable, and adds a touch listener that dismisses on a release above the menu
 * panel. Showing and positioning are left to the caller.
 */
package com.brileto.alingdu_parent.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;

/**
 * 自定义PopupWindow
 */
public class SelectPicPopupWindow extends PopupWindow {

    private TextView tv_camera;
    private TextView tv_local;
    private TextView tv_cancel;
    private View mMenuView;

    /**
     * Button taps reach itemOnClick only; the popup stays open until the caller or an outside
     * release dismisses it.
     */
    public SelectPicPopupWindow(Context context, View.OnClickListener itemOnClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_dialog_pic, null);

        tv_camera = (TextView) mMenuView.findViewById(R.id.tv_camera);
        tv_local = (TextView) mMenuView.findViewById(R.id.tv_local);
        tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);

        // 设置按钮监听
        tv_camera.setOnClickListener(itemOnClick);
        tv_local.setOnClickListener(itemOnClick);
        tv_cancel.setOnClickListener(itemOnClick);

        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); // 设置SelectPicPopupWindow弹出窗体的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置SelectPicPopupWindow弹出窗体的高
        this.setFocusable(true); // 设置SelectPicPopupWindow弹出窗体可点击
        this.setAnimationStyle(R.style.PopupAnimation); // 设置SelectPicPopupWindow弹出窗体动画效果

        ColorDrawable dw = new ColorDrawable(0x80000000); // 实例化一个ColorDrawable颜色为半透明
        this.setBackgroundDrawable(dw);

        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            // Receives touches that no child view consumed. On release, a y above the top of
            // pop_layout closes the popup: with a top of 600, a release at 250 dismisses and one
            // at 700 does not. Returning true consumes every such touch, including the press
            // before the release.
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

}
