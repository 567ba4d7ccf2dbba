/*
 * Declares one method that returns a list of VideoProviderBean items.
 */
package com.brileto.alingdu_parent.ui.video.provider;

import com.brileto.alingdu_parent.bean.VideoProviderBean;

import java.util.List;

public interface AbstructProvider {
    /**
     * 获取列表数据接口
     */
    List<VideoProviderBean> getList();
}
