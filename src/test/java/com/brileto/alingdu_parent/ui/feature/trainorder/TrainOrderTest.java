package com.brileto.alingdu_parent.ui.feature.trainorder;

import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.paybook.paysuccess.PaySuccessActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TrainOrderTest extends AppScreens {

    @Test
    public void theCampIsPaidForTheChosenChildOnceAlipayHasPaid() {
        server.store.find("parents", "phone", "13800000001").getAsJsonArray("children").add(3);
        logIn("13800000001", "123456");
        TrainOrderActivity order = app.launch(TrainOrderActivity.class);
        app.settle(Duration.ZERO);
        assertEquals("暑期阅读训练营 ￥199.00", text("tv_bookName") + " " + text("tv_price"));
        assertEquals(Arrays.asList("王小明", "张小刚"), rows(app.find("rv_child"), R.id.tv_childName));
        ((RecyclerView) app.find("rv_child")).getChildAt(1).findViewById(R.id.iv_select).performClick();

        // Alipay is cancelled: nothing is paid
        app.click("tv_buy");
        app.settle(Duration.ZERO);
        assertFalse(order.isFinishing());

        PayTask.payNext();
        app.click("tv_buy");
        assertEquals(PaySuccessActivity.class, app.settle(Duration.ZERO).getClass());
        JsonArray orders = server.store.table("trainOrders");
        JsonObject paid = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("3 13800000001 true", paid.get("studentId").getAsString() + " " + paid.get("tellPhone").getAsString() + " " + paid.get("paid"));

        // the child is signed up once
        app.launch(TrainOrderActivity.class);
        app.settle(Duration.ZERO);
        ((RecyclerView) app.find("rv_child")).getChildAt(1).findViewById(R.id.iv_select).performClick();
        app.click("tv_buy");
        app.settle(Duration.ZERO);
        assertEquals("孩子已经报名了训练营", Driver.toast());
    }
}
