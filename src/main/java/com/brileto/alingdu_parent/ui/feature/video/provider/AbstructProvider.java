/*
 * Declares one method that returns a list of VideoProviderBean entries.
 */
package com.brileto.alingdu_parent.ui.feature.video.provider;

import com.brileto.alingdu_parent.bean.VideoProviderBean;

import java.util.List;

public interface AbstructProvider {
    List<VideoProviderBean> getList();
}
