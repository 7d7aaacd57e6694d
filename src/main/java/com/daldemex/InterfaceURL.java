/*
 * Collects the server and web addresses the client calls, as string constants. Most are built by
 * appending a relative path to one shared server base, so changing that base moves all of them
 * together. Help pages, the editor and splash lists, video data and URL shortening use separate
 * absolute hosts instead. Some paths carry a /v2 suffix or a /new/ segment, and both older and
 * newer variants of order submission and payment are kept side by side, so each caller picks its
 * variant explicitly.
 */
package com.daldemex;

/**
 * 服务端接口地址
 */
public class InterfaceURL {

	/**
	 * Ends with a slash while every relative path below starts without one, so plain concatenation
	 * gives exactly one separator, e.g. base + "api/user/logon". Each derived field is a
	 * compile-time constant expression, so Java inlines its value into the classes that use it;
	 * after changing the base, those classes must be recompiled too.
	 */
	private static final String FQDN = "https://store.example/";

	/**
	 * 登陆地址
	 */
	public static final String LOGIN_URL = FQDN + "api/user/logon";
	/**
	 * 注册
	 */
	public static final String REGIST_URL = FQDN + "api/user/register";
	/**
	 * 发送验证码
	 */
	public static final String SENDCODE_URL = FQDN + "api/comm/sms";
	/**
	 * 新的短信验证码获取验证码地址,仅供注册用户使用
	 */
	public static final String SMS_NEW_URL = FQDN + "api/comm/smsNew";

	/**
	 * 注册验证编号合法性
	 */
	public static final String PROMOTION_URL = FQDN + "api/privilege/verifyCode";
	/**
	 * 修改密码
	 */
	public static final String MODIFYPASSWORD_URL = FQDN + "api/user/modifyPassword";

	/**
	 * 忘记密码
	 */
	public static final String FINDPASSWORD_URL = FQDN + "api/user/findPassword";

	/**
	 * 获取图片验证码
	 */
	public static final String IMAGE_CODE_URL = FQDN + "api/comm/getImageCode";

	/**
	 * 获取用户信息
	 */
	public static final String USERINFO_URL = FQDN + "user/api/getUserinfo";
	/**
	 * 退出登陆
	 */
	public static final String LOGOUT_URL = FQDN + "api/user/logout";
	/**
	 * 资料修改
	 */
	public static final String CHANGEUSERINFO_URL = FQDN + "api/user/editUserInfo";

	/**
	 * 修改头像
	 */
	public static final String UPLOADICON_URL = FQDN + "api/comm/uploadImg";

	/**
	 * 更多-推荐
	 */
	public static final String RECOMMEND_URL = FQDN + "api/goods/recommend";

	/**
	 * 专辑-全部歌单
	 */
	public static final String SINGLELIST_URL = FQDN + "api/goods/getMusicList";
	/**
	 * 全部歌单-搜索
	 */
	public static final String SINGLELIST_SEARCH_URL = FQDN + "api/good/searchMusic";
	/**
	 * 专辑-全部歌单-具体歌单
	 */
	public static final String SINGLEINFO_URL = FQDN + "api/goods/getMusicInfo";
	/**
	 * 歌单信息包括MP3
	 */
	public static final String SERVICEINFO_URL = FQDN + "api/goods/getMusicServiceInfo";

	/**
	 * 专辑-音乐包-音乐包分类
	 */
	public static final String MUSICPACKAGECATEGORY_URL = FQDN + "api/goods/musicPackageCategoryList";
	/**
	 * 专辑-精选-广告词
	 */
	public static final String INDEX_GALLERY_URL = FQDN + "api/goods/recommendHead";
	/**
	 * 专辑-音乐包-音乐包列表
	 */
	public static final String MUSICPACKAGELIST_URL = FQDN + "api/goods/getMusicPackageList";
	/**
	 * 专辑-音乐包-描述
	 */
	public static final String MUSICPACKAGEINFO_URL = FQDN + "api/goods/getMusicPackageInfo";
	/**
	 * 提交订单
	 */
	public static final String UPLOADORDER_URL = FQDN + "api/user/submitOrder";

	/**
	 * 立即购买模块(预下单)
	 */
	public static final String IMMEDIATEL_BUY_URL = FQDN + "api/user/immediatelyBuy";
	/**
	 * 从音符盒删除商品
	 */
	public static final String SHOPCART_DEL_GOODS_URL = FQDN + "api/user/delGoodsFormShopCart";

	/**
	 * 音符盒+确认订单信息
	 */
	public static final String GETORDER_URL = FQDN + "api/user/submitShopCart";
	/**
	 * 提交订单标准改版
	 */
	public static final String COMMITORDER_URL = FQDN + "api/user/submitOrder/v2";

	/**
	 * 实名验证
	 */
	public static final String CARDINFO_URL = FQDN + "api/pay/cardInfo";
	/**
	 * 支付接口
	 */
	public static final String PAYFOR_URL = FQDN + "api/new/pay/payByCard";

	/**
	 * 零元支付接口
	 */
	public static final String PAYFOR0_URL = FQDN + "api/pay/payByCard0";

	/**
	 * 支付结果查询
	 */
	public static final String WEIXIN_RESULT_URL = FQDN + "api/pay/checkPayReuslt";
	/**
	 * 订单列表
	 */
	public static final String ORDERLIST_URL = FQDN + "api/user/orderList/v2";
	/**
	 * 订单详情
	 */
	public static final String ORDER_INFO_URL = FQDN + "api/user/orderInfo/v2";

	/**
	 * 删除订单
	 */
	public static final String DELETE_ORDER_URL = FQDN + "api/user/delOrderInfo";

	/**
	 * 验证购物车商品是否可购买
	 */
	public static final String HAVE_TO_BUY_URL = FQDN + "api/user/buyQuery";

	/**
	 * 支付宝
	 */
	public static final String APLAPY_URL = FQDN + "api/new/pay/alipay";

	/**
	 * 我的-服务
	 */
	public static final String MUSIC_SINGLE_LIBRARY_SERVICE_URL = FQDN + "api/user/getUserService";

	/**
	 * 微信支付
	 */
	public static final String WEIXIN_URL = FQDN + "api/pay/wx/app";

	/*
	 * 帮助页面
	 */
	public static final String HELP_CJWT = "http://portal.example/phone/more/help/cjwt/index.shtml";
	/**
	 * The help pages use plain http on a separate portal host and differ only in the section
	 * folder placed before index.shtml.
	 */
	public static final String HELP_GMXZ = "http://portal.example/phone/more/help/gmxz/index.shtml";
	public static final String HELP_GYWM = "http://portal.example/phone/more/help/gywm/index.shtml";
	public static final String HELP_RDWT = "http://portal.example/phone/more/help/rdwt/index.shtml";
	public static final String HELP_SHFW = "http://portal.example/phone/more/help/shfw/index.shtml";
	public static final String HELP_XSBZ = "http://portal.example/phone/more/help/xsbz/index.shtml";

	/*
	 * 小编推荐列表链接地址
	 */
	public static final String EDITOR_URL = "http://portal.example/gudian1/khd/tjrlist/index.json";


	/*
	 * 闪屏广告页面
	 */
	public static final String AD_URL = "http://portal.example/gudian1/khd/shanping1/index.json";
	/*
	 * 视频播放信息和视频栏目
	 */
	public static final String VDN_PLAYER_URL = "http://video.example/api/getNationalTheaterInfo.do";
	/**
	 * An absolute JSON address on the portal host, fetched directly rather than through the shared
	 * server base.
	 */
	public static final String VIDEO_TAB = "http://portal.example/zhuanlan/zhibo/jsonscPAGEwZ6x0biSdtmPj9yQV76i191029/index.json";
	/*
	 * 乐包
	 */
	public static final String MUSICCATEGORY_URL = FQDN + "api/goods/musicCategoryList";// 乐包分类接口
	/**
	 * Unlike the absolute portal addresses just above, this pair is relative to the shared server
	 * base.
	 */
	public static final String MUSICSERVICE_URL = FQDN + "api/goods/getMusicServiceList";// 乐包列表

	/*
	 * 收藏
	 */
	public static final String COLLECT_ADD_URL = FQDN + "api/user/addCollection";// 收藏的add
	public static final String COLLECT_QUERY_URL = FQDN + "api/user/queryCollection";// 查询收藏列表
	/**
	 * Collection add, query and delete are three fixed addresses with no id in the path.
	 */
	public static final String COLLECT_DELETE_URL = FQDN + "api/user/delCollection";// 删除收藏

	/**
	 * 权益享用
	 */
	public static final String WELFARELIST_URL = FQDN + "api/user/queryWelfare";// 权益享用列表
	/**
	 * 权益发放
	 */
	public static final String SENDWELFARE_URL = FQDN + "api/user/sendWelfareMessage";// 权益短信发放
	/**
	 * 权益发放根据订单
	 */
	public static final String GETFBBYORDER_URL = FQDN + "api/user/getWelfareByOrder";// 按订单权益享用

	/**
	 * 加入购物车
	 */
	public static final String ADDTOBUYCAR_URL = FQDN + "api/user/addGoodsToShopCart";// 商品添加到购物车
	/**
	 * Adding to and querying the cart use separate endpoints; removal is SHOPCART_DEL_GOODS_URL
	 * and cart checkout is GETORDER_URL, both declared above.
	 */
	public static final String QUERYSHOPCAR_URL = FQDN + "api/user/queryShopCart";// 查询购物车

	/*
	 * 长链接转短链接
	 */
	public static final String LONGCHANGESHORT = "https://api.weibo.com/2/short_url/shorten.json?source=YOUR_WEIBO_APP_KEY&url_long=";
	/*
	 * 手机视窗授权判断
	 */
	public static final String AUTHORITY_URL = FQDN + "api/column/authority";

	/*
	 * 手机视窗列表
	 */
	public static final String COLUMN_LIST = FQDN + "api/column/list";
	/*
	 * 手机视窗列表详情
	 */
	public static final String COLUMN_DETAIL_URL = FQDN + "api/column/detail";
	/*
	 * 手机视窗列表已购买
	 */
	public static final String COLUMN_PURCHASED = FQDN + "api/column/purchased";
	/*
	 * 验证优惠
	 */
	public static final String SHOP_CODE_URL = FQDN + "api/privilege/verifyShopCode";
	/*
	 * 限时促销列表接口
	 */
	public static final String SALELIST_URL = FQDN + "api/goods/salePromotion";
	/*
	 * 作曲家列表页面
	 */
	public static final String COMPOSER_URL = FQDN + "api/goods/composerList";

	/*
	 * 赠送音乐相关接口
	 */
	public static final String ZENGSONG_GETCODE_URL = FQDN + "api/user/getGiftCode";// 点击“赠送”,获取赠送随机码
	public static final String ZENGSONG_UPLOADORDER_URL = FQDN + "api/user/submitGiftMusic";// 赠送数据上传页面
	/**
	 * The only gift endpoint under api/sms; every other gift address sits under api/user.
	 */
	public static final String ZENGSONG_SEND_MESSAGE_URL = FQDN + "api/sms/sendGiftMessage";// 赠送短信发放
	public static final String ZENGSONG_URL = FQDN + "api/user/userGiftMusic";// 赠送记录中“赠送音符”全部数据列表页面
	/**
	 * The record list for sent gifts; ZENGSONG_JIESHOU_LIST_URL is its counterpart for received
	 * ones.
	 */
	public static final String ZENGSONG_JILU_URL = FQDN + "api/user/giftRecordList";// 赠送记录页面
	public static final String ZENGSONG_BIANJI_URL = FQDN + "api/user/editGiftMusic";// 赠送记录编辑初始化
	public static final String ZENGSONG_ZAICI_URL = FQDN + "api/user/secondGiftMusic";// 赠送记录中的“再次赠送/购买”
	public static final String ZENGSONG_JIESHOU_LIST_URL = FQDN + "api/user/acceptGiftList";// 接收记录中 列表数据
	/**
	 * Receiving has two entry points: this one, used after a code from the SMS is entered, and
	 * ZENGSONG_TIQUMA_URL for the pickup-code screen.
	 */
	public static final String ZENGSONG_JIESHOU_URL = FQDN + "api/user/acceptGiftPage";// 接收到短信后 输入验证码 回传
	public static final String ZENGSONG_TIQUMA_URL = FQDN + "api/user/acceptCodePage";// 提取码领取界面
	/**
	 * Refusal has its own endpoint rather than going through either accept address.
	 */
	public static final String ZENGSONG_JUJUE_URL = FQDN + "api/user/refuseGiftInfo";// 拒绝按钮处理页面

}
