package com.brileto.alingdu_parent.ui.feature.mine;

import android.app.Activity;

import com.brileto.alingdu_parent.ui.feature.bindchild.BindChildActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.MyChildActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * 我的孩子: the child shown, switching to another bound child, binding another.
 */
public class MyChildTest extends MineScreens {

    private Activity openMyChild() {
        openMine();
        Activity myChild = open("我的孩子");
        assertEquals(MyChildActivity.class, myChild.getClass());
        return myChild;
    }

    @Test
    public void switchingShowsAndKeepsTheChosenChild() {
        parent("13800000001").getAsJsonArray("children").add(2);
        openMyChild();
        assertTrue(app.screen().contains("姓名\n  王小明\n  性别\n  男\n  学校\n  阳光小学\n  地址\n  北京市海淀区阳光路1号\n"
                + "  班级\n  三年级1班\n  老师\n  刘老师\n  登录账号\n  xiaoming\n  登录密码\n  ******\n"));
        app.click("rl_eye");
        assertEquals("111111", text("tv_login_password"));

        app.click("iv_select");
        app.settle(Duration.ZERO);
        app.click("李小红");
        app.until(() -> text("tv_name").equals("李小红"));
        assertEquals("女", text("tv_gender"));
        assertEquals("222222", text("tv_login_password"));
        assertEquals("2", saved("CHILD_ID"));
        app.until(() -> parent("13800000001").getAsJsonArray("children").get(0).getAsInt() == 2);
    }

    @Test
    public void anotherChildIsBoundFromTheChooserAndShown() {
        Activity myChild = openMyChild();
        app.click("iv_select");
        app.settle(Duration.ZERO);
        assertEquals(BindChildActivity.class, open("添加孩子").getClass());
        app.type("et_username", "xiaohong");
        app.type("et_password", "222222");
        app.click("bt_bind");
        assertSame(myChild, app.settle(Duration.ZERO));
        app.until(() -> text("tv_name").equals("李小红"));
        assertEquals("2", saved("CHILD_ID"));
        assertEquals("[1,2]", parent("13800000001").getAsJsonArray("children").toString());
    }
}
