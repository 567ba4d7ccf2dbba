package com.brileto.alingdu_parent.ui.feature.book;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.paybook.SettlementActivity;
import com.brileto.alingdu_parent.ui.feature.paybook.address.addresslist.AddressListActivity;
import com.brileto.alingdu_parent.ui.feature.paybook.paysuccess.PaySuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Buying a book, as the home page's hot-push banner opens the settlement with the book's id. */
@Config(qualifiers = "w360dp-h1200dp")
public class BuyBooksTest extends AppScreens {

    private Activity buy(String bookId) {
        Activity settlement = app.launch(SettlementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettlementActivity.class).putExtra("bookId", bookId));
        app.until(() -> app.screen().contains("应付金额"));
        return settlement;
    }

    /** The parent's unpaid order that the settlement fills. */
    private JsonObject cart(String phone) {
        for (com.google.gson.JsonElement e : server.store.table("bookOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.has("cart") && order.get("phone").getAsString().equals(phone) && order.get("orderStatus").getAsInt() == 0) {
                return order;
            }
        }
        return null;
    }

    @Test
    public void booksAreAddedOneRemovedAnAddressChosenAndTheOrderPaid() {
        logIn("13800000001", "123456");
        buy("11").finish();
        Activity settlement = buy("12");
        app.until(() -> app.screen().contains("收货人 : 王芳"));
        assertTrue(app.screen().contains("夏洛的网\n  X1\n  18.5元\n  删除\n  小王子\n  X1\n  20.0元\n"));
        assertTrue(app.screen().contains("商品金额\n  ￥: 38.5元\n  运费\n  ￥: 5.0元"));
        assertTrue(app.screen().contains("应付金额: 43.5元"));

        // slide 夏洛的网 open and tap its 删除
        ViewGroup list = (ViewGroup) app.find("recyclerView");
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        app.swipe(list, row.getRight() - 10, y, row.getRight() - 200, y);
        assertEquals(row.findViewById(R.id.item_delete).getWidth(), row.getScrollX());
        app.swipe(list, row.getRight() - 20, y, row.getRight() - 20, y);
        app.until(() -> "删除成功".equals(Driver.toast()) && app.screen().contains("应付金额: 25.0元"));
        assertFalse(app.screen().contains("夏洛的网"));
        assertEquals(1, cart("13800000001").getAsJsonArray("books").size());

        // another address, chosen in the address list
        app.click("rl_msg");
        assertEquals(AddressListActivity.class, app.settle(Duration.ZERO).getClass());
        app.click("bt_add_address");
        app.settle(Duration.ZERO);
        app.type("et_name", "王小明爸爸");
        app.type("et_phone", "13900000000");
        app.type("et_address", "北京市朝阳区建国路2号");
        app.click("bt_ok");
        app.until(() -> app.follow() instanceof AddressListActivity && app.screen().contains("王小明爸爸"));
        row(app.find("irecyclerView"), "王小明爸爸").findViewById(R.id.iv_select).performClick();
        // the list reloads under its loading dialog, which the back key would close first
        app.until(() -> "设置成功".equals(Driver.toast()) && !app.screen().contains("加载中..."));
        assertEquals(settlement, app.back());
        app.until(() -> app.screen().contains("收货人 : 王小明爸爸"));

        String orderNo = cart("13800000001").get("orderNo").getAsString();
        PayTask.payNext();
        app.click("bt_pay");
        app.until(settlement::isFinishing);
        assertEquals(PaySuccessActivity.class, app.follow().getClass());
        assertEquals(2, server.store.find("bookOrders", "orderNo", orderNo).get("orderStatus").getAsInt());
        assertNull(cart("13800000001"));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotPaid() {
        logIn("13800000002", "123456");
        buy("12");
        app.until(() -> app.screen().contains("请添加收货地址"));
        app.click("bt_pay");
        assertEquals("地址不能为空，请先添加地址", Driver.toast());
        app.click("rl_address_no");
        assertEquals(AddressListActivity.class, app.settle(Duration.ZERO).getClass());
    }
}
