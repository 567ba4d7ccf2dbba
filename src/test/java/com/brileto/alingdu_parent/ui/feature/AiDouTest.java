package com.brileto.alingdu_parent.ui.feature;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.ui.feature.child.activity.AidouRuleActivity;
import com.brileto.alingdu_parent.ui.feature.child.activity.ChargeRuleActivity;
import com.brileto.alingdu_parent.ui.feature.child.activity.ChargeSucceedActivity;
import com.brileto.alingdu_parent.ui.feature.child.activity.MyAidouActivity;
import com.brileto.alingdu_parent.ui.feature.payaidou.AiDouChargeActivity;
import com.brileto.alingdu_parent.ui.feature.payaidou.charge.AiDouChargeNewActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AiDouTest extends AppScreens {

    /** My AiDou, once its log has answered: the balance, then each change, newest first. */
    private String aiDouLog() {
        app.launch(MyAidouActivity.class);
        app.until(() -> !text("tv_aidou_num").isEmpty());
        return app.screen();
    }

    @Test
    public void chargeRaisesTheBalanceOnlyWhenAlipayIsPaid() {
        logIn("13800000001", "123456");
        Activity charge = app.launch(AiDouChargeNewActivity.class);
        app.until(() -> text("tv_center").equals("85爱豆"));
        assertEquals("30爱豆", text("tv_left"));
        assertEquals("130爱豆", text("tv_right"));
        assertEquals("8.0元(多送5爱豆)", text("tv_disCount"));

        app.click("rl_pay");
        app.settle(Duration.ZERO);
        assertFalse(charge.isFinishing());

        PayTask.payNext();
        app.click("rl_pay");
        app.until(charge::isFinishing);
        assertEquals("185", SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "beancount"));
        assertTrue(aiDouLog().contains("爱豆余额: \n  185\n  充值85爱豆\n"));
    }

    @Test
    public void aiDouLogListsChangesNewestFirstAndLinksItsRules() {
        logIn("13800000001", "123456");
        String log = aiDouLog();
        assertTrue(log.contains("爱豆余额: \n  100\n  奖励王小明的读书笔记\n"));
        assertTrue(log.contains("-10\n  充值85爱豆\n"));
        assertTrue(log.indexOf("+85") < log.indexOf("奖励王小明的朗读"));

        app.click("tv_rule");
        assertEquals(AidouRuleActivity.class, app.settle(Duration.ZERO).getClass());
        assertTrue(app.screen().contains("html/aidouRule.html"));
    }

    @Test
    public void chargeTiersAndWeChatAreChecked() {
        logIn("13800000001", "123456");
        app.launch(AiDouChargeNewActivity.class);
        app.until(() -> text("tv_center").equals("85爱豆"));
        app.click("rl_left");
        assertEquals("3.0元", text("tv_disCount"));

        app.click("ll_wechat_pay");
        app.click("rl_pay");
        app.until(() -> app.screen().contains("-- dialog\n  您还没有安装微信"));
        assertEquals(1, AppConstant.PAY_WAY);
        app.click("dialog_sure");
        assertFalse(app.screen().contains("-- dialog"));

        WXAPIFactory.setWXAppInstalled(true);
        try {
            app.click("rl_pay");
            app.until(() -> WXAPIFactory.lastReq instanceof PayReq && ((PayReq) WXAPIFactory.lastReq).prepayId.startsWith("wxAD"));
            assertEquals(AiDouChargeNewActivity.class, app.settle(Duration.ZERO).getClass());
        } finally {
            WXAPIFactory.setWXAppInstalled(false);
        }
        assertTrue(aiDouLog().contains("爱豆余额: \n  100\n"));
    }

    @Test
    public void olderChargeScreenChecksThePaidTradeThenShowsChargeSucceed() {
        logIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiDouChargeActivity.class)
                .putExtra("beanCount", "100").putExtra("childName", "王小明");
        Activity charge = app.launch(AiDouChargeActivity.class, intent);
        assertTrue(app.screen().contains("王小明\n  爱豆数: 100"));
        app.click("tv_rule");
        assertEquals(ChargeRuleActivity.class, app.settle(Duration.ZERO).getClass());
        app.current().finish();

        app.click("rl_right");
        assertEquals("12", text("tv_money"));
        PayTask.payNext();
        app.click("rl_pay");
        app.until(() -> app.follow() instanceof ChargeSucceedActivity);
        assertEquals("130", text("tv_num"));
        app.click("bt_back");
        assertTrue(charge.isFinishing());
        assertTrue(aiDouLog().contains("爱豆余额: \n  230\n  充值130爱豆\n"));
    }
}
