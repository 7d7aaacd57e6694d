package com.drarano.allnetlogin;

/**
 * SDK横切开关
 */
public final class FeatureFlags {
    /**
     * 是否使用动态库中的代理类与认证进行交互
     */
    public static final Boolean useSdkProxy = Boolean.TRUE;
}
