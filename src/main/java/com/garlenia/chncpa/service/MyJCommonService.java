/*
 * Subclass of JPush's JCommonService with an empty body, so every behavior is inherited unchanged.
 */
package com.garlenia.chncpa.service;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
