/*
 * Bottom share popup with four share icons and a cancel button. All five are wired to one
 * caller-supplied click listener, which tells them apart by view id and decides what each share
 * does. The constructor inflates the menu, sets full width and content height, focus, the
 * PopupWindow animation and a translucent background. It also adds a touch listener that dismisses
 * on a release above the menu panel. Showing, positioning and dismissing after a button tap are
 * left to the caller.
 */
package com.brileto.alingdu_parent.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;

public class ShareWindow extends PopupWindow {
    private TextView tv_cancel;
    private ImageView iv_qq;
    private ImageView iv_wechat;
    private ImageView iv_friends;
    private ImageView iv_qzone;
    private View mMenuView;
    /**
     * The popup never handles a button tap itself: cancel as well as the four icons only reach
     * itemsOnClick, so the caller must dismiss on cancel.
     */
    public ShareWindow(Context context, View.OnClickListener itemsOnClick){
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_share_new, null);
        tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        iv_qq = (ImageView) mMenuView.findViewById(R.id.iv_qq);
        iv_wechat = (ImageView) mMenuView.findViewById(R.id.iv_wechat);
        iv_friends = (ImageView) mMenuView.findViewById(R.id.iv_friends);
        iv_qzone = (ImageView) mMenuView.findViewById(R.id.iv_qzone);
        // 设置按钮监听
        tv_cancel.setOnClickListener(itemsOnClick);
        iv_qq.setOnClickListener(itemsOnClick);
        iv_wechat.setOnClickListener(itemsOnClick);
        iv_friends.setOnClickListener(itemsOnClick);
        iv_qzone.setOnClickListener(itemsOnClick);
        // 设置ShareWindow的View
        this.setContentView(mMenuView);
        // 设置ShareWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置ShareWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置ShareWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置ShareWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 设置ShareWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            // Receives touches no icon or button consumed. On release, y is compared with the top
            // of pop_layout, read fresh each time: with a top of 400, a release at 90 dismisses
            // and one at 450 keeps the popup open. Returning true consumes every such touch.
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
