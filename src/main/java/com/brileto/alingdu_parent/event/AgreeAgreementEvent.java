package com.brileto.alingdu_parent.event;

/**
 * 用户协议与隐私政策: 同意或者取消
 */
public class AgreeAgreementEvent {
    private final boolean agree;

    public AgreeAgreementEvent(boolean agree) {
        this.agree = agree;
    }

    public boolean isAgree() {
        return agree;
    }
}
