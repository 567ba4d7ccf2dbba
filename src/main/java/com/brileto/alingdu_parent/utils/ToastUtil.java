package com.brileto.alingdu_parent.utils;

import com.jaydenxiao.common.commonutils.ToastUitl;

/**
 * 短提示: 同 ToastUitl.showShort
 */
public class ToastUtil extends ToastUitl {
}
