package com.brileto.alingdu_parent.ui.feature;

import android.app.Activity;
import android.webkit.WebView;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.ui.feature.login.LoginActivity;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;
import com.brileto.alingdu_parent.ui.feature.splash.SplashActivityNew;
import com.brileto.alingdu_parent.ui.feature.welcome.WelcomeActivity;
import com.brileto.alingdu_parent.ui.html5.UserPrivacyActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppScreens {

    @Test
    public void firstStartAsksConsentThenShowsTheGuideThenLogin() {
        app.launch(SplashActivityNew.class);
        app.settle(Duration.ofSeconds(2));
        app.click("tv_agree");
        Activity welcome = app.settle(Duration.ofSeconds(2));
        assertEquals(WelcomeActivity.class, welcome.getClass());

        app.click("bt_enter");
        assertEquals(LoginActivity.class, app.settle(Duration.ZERO).getClass());
        assertTrue(SPUtils.getSharedBooleanData(welcome, AppConstant.FIRST_ENTER));
    }

    @Test
    public void laterStartsGoStraightToLoginAndCancellingConsentCloses() {
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), AppConstant.agree_protocol, true);
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), AppConstant.FIRST_ENTER, true);
        app.launch(SplashActivityNew.class);
        assertEquals(LoginActivity.class, app.settle(Duration.ofSeconds(2)).getClass());

        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), AppConstant.agree_protocol, false);
        Activity splash = app.launch(SplashActivityNew.class);
        app.settle(Duration.ofSeconds(2));
        app.click("tv_cancel");
        app.settle(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementAndPrivacyLinksLoadTheirPagesFromTheServer() {
        Activity agreement = app.launch(UserAgreementActivity.class);
        assertEquals("http://127.0.0.1:18080/html/userAgreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        Activity privacy = app.launch(UserPrivacyActivity.class);
        assertEquals("http://127.0.0.1:18080/html/userPrivacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
