package com.drarano.allnetlogin.sdk;

/**
 * 转发 com.drarano.allnetlogin.R 中的资源 id
 */
public final class R {

    public static final class string {
        public static final int get_login_token_fail = com.drarano.allnetlogin.R.string.get_login_token_fail;
        public static final int get_login_token_success = com.drarano.allnetlogin.R.string.get_login_token_success;
        public static final int can_not_get_operator_type = com.drarano.allnetlogin.R.string.can_not_get_operator_type;
        public static final int mobile_network_not_enabled = com.drarano.allnetlogin.R.string.mobile_network_not_enabled;
        public static final int no_available_channel = com.drarano.allnetlogin.R.string.no_available_channel;
        public static final int channel_init_fail = com.drarano.allnetlogin.R.string.channel_init_fail;
        public static final int channel_init_success = com.drarano.allnetlogin.R.string.channel_init_success;
        public static final int get_check_code_token_fail = com.drarano.allnetlogin.R.string.get_check_code_token_fail;
        public static final int get_check_code_token_success = com.drarano.allnetlogin.R.string.get_check_code_token_success;
        public static final int get_login_access_code_success = com.drarano.allnetlogin.R.string.get_login_access_code_success;
        public static final int get_login_access_code_fail = com.drarano.allnetlogin.R.string.get_login_access_code_fail;
    }


    public static final class style{
        public static final int AuthTheme = com.drarano.allnetlogin.R.style.AuthTheme;
        public static final int AuthDialog = com.drarano.allnetlogin.R.style.AuthDialog;
        public static final int AuthDialogNew =com.drarano.allnetlogin.R.style.AuthDialogNew;
    }

}
