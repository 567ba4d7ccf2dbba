package com.brileto.alingdu_parent.ui.feature;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.ui.feature.myorder.MyOrderActivity;
import com.brileto.alingdu_parent.ui.feature.myorder.settlement.MyOrderSettlementActivity;
import com.brileto.alingdu_parent.ui.feature.paybook.address.addaddress.AddAddressActivity;
import com.brileto.alingdu_parent.ui.feature.paybook.address.addresslist.AddressListActivity;
import com.brileto.alingdu_parent.ui.feature.paybook.address.modify.ModifyAddressActivity;
import com.brileto.alingdu_parent.ui.feature.paybook.paysuccess.PaySuccessActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyOrderTest extends AppScreens {
    private static final int ALL = 0, TO_PAY = 1, TO_RECEIVE = 2, DONE = 3, CANCELLED = 4;

    /** Opens my orders at a tab and returns that tab's page once its list has answered. */
    private View tab(int index) {
        if (!(app.current() instanceof MyOrderActivity)) {
            app.launch(MyOrderActivity.class);
        }
        ViewPager pager = (ViewPager) app.find("viewpager");
        pager.setCurrentItem(index);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        app.until(() -> Driver.texts(page).length() > 0);
        return page;
    }

    /** The texts a tab shows, one a line. */
    private String texts(int tab) {
        return Driver.texts(tab(tab)).replaceAll("(?m)^  ", "");
    }

    private Activity settlement(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderSettlementActivity.class).putExtra("OrderNo", orderNo);
        return app.launch(MyOrderSettlementActivity.class, intent);
    }

    @Test
    public void tabsListOrdersByStateAndAnUnpaidOneIsCancelled() {
        logIn("13800000001", "123456");
        assertTrue(texts(ALL).startsWith("订单编号: B201901100001\n待付款\n小王子\nX1\n20.00元\n夏洛的网\nX2\n18.50元\n"
                + "下单时间: 2019-01-10 09:30\n共3件商品  需付款:\n￥62.00\n订单编号: B201901080002"));
        assertFalse(texts(ALL).contains("取消订单"));
        assertTrue(texts(TO_RECEIVE).startsWith("订单编号: B201901050003\n待收货"));
        assertTrue(texts(DONE).startsWith("订单编号: B201812200004\n已完成"));
        assertTrue(texts(CANCELLED).startsWith("订单编号: B201812010005\n已取消"));

        View toPay = tab(TO_PAY);
        assertTrue(Driver.texts(toPay).startsWith("  订单编号: B201901100001\n  待付款"));
        toPay.findViewById(R.id.tv_cancel_order).performClick();
        app.settle(Duration.ZERO);
        assertTrue(app.screen().contains("-- dialog\n  是否要删除该订单?"));
        app.click("确定");
        app.until(() -> "订单已取消".equals(Driver.toast()));
        app.until(() -> Driver.texts(toPay).startsWith("  订单编号: B201901080002"));
        assertFalse(Driver.texts(toPay).contains("B201901100001"));
        app.until(() -> texts(CANCELLED).startsWith("订单编号: B201901100001\n已取消"));
    }

    @Test
    public void anOrderIsPaidOnlyWhenAlipayPaysThenPaySuccessShows() {
        logIn("13800000001", "123456");
        tab(TO_PAY).findViewById(R.id.tv_pay).performClick();
        Activity settlement = app.settle(Duration.ZERO);
        assertEquals(MyOrderSettlementActivity.class, settlement.getClass());
        app.until(() -> app.screen().contains("收货人 : 王芳"));
        app.until(() -> app.screen().contains("小王子\n  X1\n  20.0元\n"));
        assertTrue(app.screen().contains("商品金额\n  ￥: 57.0元\n  运费\n  ￥: 5.0元"));
        assertTrue(app.screen().contains("应付金额: 62.0元"));

        // no pay way chosen yet: Alipay, whose user cancels
        app.click("bt_pay");
        assertEquals(MyOrderSettlementActivity.class, app.settle(Duration.ZERO).getClass());

        PayTask.payNext();
        app.click("bt_pay");
        app.until(settlement::isFinishing);
        assertEquals(PaySuccessActivity.class, app.follow().getClass());
        assertTrue(app.screen().contains("支付成功"));
        app.click("bt_back");
        app.until(() -> texts(TO_RECEIVE).startsWith("订单编号: B201901100001\n待收货"));
    }

    @Test
    public void weChatPayNeedsWeChat() {
        logIn("13800000001", "123456");
        settlement("B201901080002");
        app.until(() -> app.screen().contains("收货人 : 王芳"));
        app.click("ll_wechat_pay");
        app.click("bt_pay");
        app.until(() -> app.screen().contains("-- dialog\n  您还没有安装微信"));
        assertEquals(2, AppConstant.PAY_WAY);
        app.click("dialog_sure");
        assertFalse(app.screen().contains("-- dialog"));

        WXAPIFactory.setWXAppInstalled(true);
        try {
            app.click("bt_pay");
            app.until(() -> WXAPIFactory.lastReq instanceof PayReq && ((PayReq) WXAPIFactory.lastReq).prepayId.equals("wxB201901080002"));
            // WeChat answers through the entry screen: the user cancelled, so the order stays unpaid
            assertEquals(MyOrderSettlementActivity.class, app.settle(Duration.ZERO).getClass());
            assertTrue(texts(ALL).contains("订单编号: B201901080002\n待付款"));
        } finally {
            WXAPIFactory.setWXAppInstalled(false);
        }
    }

    @Test
    public void withoutAnAddressTheOrderIsNotPaidAndOneIsAdded() {
        logIn("13800000002", "123456");
        settlement("B201901120006");
        app.until(() -> app.screen().contains("请添加收货地址"));
        app.click("bt_pay");
        assertEquals("地址不能为空，请先添加地址", Driver.toast());

        app.click("rl_address_no");
        assertEquals(AddressListActivity.class, app.settle(Duration.ZERO).getClass());
        assertTrue(app.screen().contains("暂无收货地址"));
        app.click("bt_add_address");
        assertEquals(AddAddressActivity.class, app.settle(Duration.ZERO).getClass());
        app.click("bt_ok");
        app.until(() -> "请填写收货人".equals(Driver.toast()));
        app.type("et_name", "李雷");
        app.type("et_phone", "13800000002");
        app.type("et_address", "上海市浦东新区世纪大道100号");
        app.click("bt_ok");
        app.until(() -> "添加成功".equals(Driver.toast()));
        assertEquals(AddressListActivity.class, app.settle(Duration.ZERO).getClass());
        app.until(() -> app.screen().contains("李雷\n  13800000002\n  上海市浦东新区世纪大道100号"));

        settlement("B201901120006");
        app.until(() -> app.screen().contains("收货人 : 李雷"));
    }

    @Test
    public void addressesAreEditedMadeDefaultAndDeleted() {
        logIn("13800000001", "123456");
        app.launch(AddressListActivity.class);
        app.click("bt_add_address");
        app.settle(Duration.ZERO);
        app.type("et_name", "王小明爸爸");
        app.type("et_phone", "13900000000");
        app.type("et_address", "北京市朝阳区建国路2号");
        app.click("bt_ok");
        app.until(() -> app.follow() instanceof AddressListActivity && app.screen().contains("王小明爸爸"));

        row(app.find("irecyclerView"), "王小明爸爸").findViewById(R.id.iv_select).performClick();
        app.until(() -> "设置成功".equals(Driver.toast()));
        settlement("B201901080002");
        app.until(() -> app.screen().contains("收货人 : 王小明爸爸"));
        app.current().finish();

        row(app.find("irecyclerView"), "王芳").findViewById(R.id.ll_edit).performClick();
        assertEquals(ModifyAddressActivity.class, app.settle(Duration.ZERO).getClass());
        assertTrue(app.screen().contains("[et_name: 王芳]"));
        app.type("et_address", "北京市海淀区中关村大街2号");
        app.click("bt_ok");
        app.until(() -> "修改成功".equals(Driver.toast()));
        app.until(() -> app.follow() instanceof AddressListActivity && app.screen().contains("中关村大街2号"));

        row(app.find("irecyclerView"), "王芳").findViewById(R.id.ll_delete).performClick();
        app.settle(Duration.ZERO);
        app.click("确定");
        app.until(() -> "删除成功".equals(Driver.toast()));
        app.until(() -> !app.screen().contains("王芳"));
        assertTrue(app.screen().contains("王小明爸爸"));
    }
}
