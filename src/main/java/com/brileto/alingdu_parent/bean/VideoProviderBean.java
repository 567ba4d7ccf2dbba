package com.brileto.alingdu_parent.bean;

/**
 * 本地视频提供者 (AbstructProvider) 列出的一项
 */
public class VideoProviderBean {
}
