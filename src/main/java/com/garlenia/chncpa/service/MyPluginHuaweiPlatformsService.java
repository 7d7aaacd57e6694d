/*
 * Inherits all behavior from the JPush Huawei platform service, overriding nothing.
 */
package com.garlenia.chncpa.service;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

public class MyPluginHuaweiPlatformsService extends PluginHuaweiPlatformsService {
}
