/*
 * A central table of server endpoint strings for two hosts. Most unprefixed constants join a
 * relative path onto the loan host, and the K-prefixed ones onto the card host. None of the base
 * fields is final, so every endpoint string is computed once during class initialization, in
 * declaration order; the base fields must stay above the constants that read them. Nothing here
 * sends requests or checks that a path exists.
 */
package com.dorrobex.kahuahua.utils;

/**
 * Every member is static, so the table is read without an instance. The host fields are mutable,
 * but the endpoint strings are final.
 */
public class HttpUrl {
	/**
	 * Ends with a slash, and the paths below are appended without a leading one, so each join
	 * yields exactly one separator.
	 */
	private static String BaseUrl="https://www.loanapp.example/";
	/**
	 * Same host without the trailing slash. In this class it only feeds `BaseImage` and
	 * `SEND_PHONE_CADES`; anything appended to it must bring its own leading slash.
	 */
	private static String BaseUrls="https://www.loanapp.example";
	/**
	 * Separate base read only by `URL_LOGIN`. It holds the same string as `BaseUrl`, so changing
	 * this field alone would move login and nothing else.
	 */
	private static String LoginUrl="https://www.loanapp.example/";
	/**
	 * Takes the value of `BaseUrls` at class initialization; later assignments to `BaseUrls` do
	 * not reach it.
	 */
	private static String BaseImage=BaseUrls;
	/**
	 * Just the host string, with no path and no trailing slash.
	 */
	public static final String SEND_PHONE_CADES=BaseUrls;

	/**
	 * Public and not final, so it can be reassigned. Every K constant below is built from it once
	 * at class initialization, so a later assignment leaves those strings on the old host.
	 */
	public static  String KBaseUrl="https://www.cardapp.example/";
	/**
	 * Private login base for the card host, read only by `KURL_LOGIN`; it holds the same value as
	 * `KBaseUrl`.
	 */
	private static  String KLoginUrl="https://www.cardapp.example/";
	/**
	 * Card host without the trailing slash. It is mutable, but the two final constants below copy
	 * it once at initialization.
	 */
	public static  String KBaseUrls="https://www.cardapp.example";
	public static final String KBaseImage=KBaseUrls;
	public static final String KSEND_PHONE_CADES=KBaseUrls;

	//发送图形验证码
	public static final String SEND_PHOTO_CODE=BaseUrl+"site/captcha";
	//卡花花图形验证码
	public static final String KSEND_PHOTO_CODE=KBaseUrl+"site/captcha";
	public static final String  SEND_CODE=BaseUrl+"sms-api/get-code";//发送验证码
	public static final String KSEND_CODE=KBaseUrl+"sms-api/get-code";
	public static final String RESET_PASSWORD=BaseUrl+"api/v1/sign-in/reset-password";// 找回密码
	public static final String KRESET_PASSWORD=KBaseUrl+"api/v1/sign-in/reset-password";
	/**
	 * `check-code` verifies the SMS code, while the `XYAN_CODE` pair posts to
	 * `site/check-captcha`, the same `site/` area that `SEND_PHOTO_CODE` loads the image code
	 * from.
	 */
	public static final String CHECK_CODE=BaseUrl+"sms-api/check-code";//验证码校验
	public static final String KCHECK_CODE=KBaseUrl+"sms-api/check-code";
	public static final String XYAN_CODE=BaseUrl+"site/check-captcha";//验证码校验
	public static final String KXYAN_CODE=KBaseUrl+"site/check-captcha";
	public static final String URL_REGISTER=BaseUrl+"api/v1/sign-in/signup";  //用户注册
	public static final String KURL_REGISTER=KBaseUrl+"api/v1/sign-in/signup";  //用户注册
	/**
	 * The login pair is the only one built from the separate login bases instead of
	 * `BaseUrl`/`KBaseUrl`.
	 */
	public static final String URL_LOGIN=LoginUrl+"api/v1/sign-in/login";  //用户登录
	public static final String KURL_LOGIN=KLoginUrl+"api/v1/sign-in/login";  //用户登录
	public static final String URL_BANNER=BaseUrl+"api/v1/notauthentication/banner";  //获取页面轮播图
	public static final String URL_ANNOUNCEMENT=BaseUrl+"api/v1/notauthentication/announcement";  //获取公告
	public static final String URL_BANNERCLICK=BaseUrl+"api/v1/collectinfo/bannerclick";  //点击轮播图
	public static final String URL_GETUPDATE=BaseUrl+"api/v1/notauthentication/getupdate";  //APP数据更新
	public static final String URL_WIFI=BaseUrl+"api/v1/collectinfo/wifi";  //WiFi数据
	public static final String URL_IFHASCREDIT=BaseUrl+"api/v1/memberinfo/ifhascredit";  //判断用户是否已有授信
	public static final String URL_GETMEMBERCREDIT=BaseUrl+"api/v1/member/getmembercredit";
	public static final String URL_GETUSERINFO=BaseUrl+"api/v1/member/getuserinfo";  //用户信息
	public static final String URL_HELP=BaseUrl+"home/index";  //帮助中心
	/**
	 * Same path as `URL_GETUSERPIC` below, so both names resolve to one endpoint.
	 */
	public static final String URL_GETMEMBERINFO=BaseUrl+"api/v1/member/getmemberinfo";  //个人相关信息,与个人中心有关

	public static final String URL_ZLPROGRESS=BaseUrl+"api/v1/member/getziliao";  //获取资料进度
	/**
	 * `URL_INFOPERSON` further down holds this identical URL.
	 */
	public static final String URL_UPINFODATA=BaseUrl+"api/v1/memberinfo/infoperson";  //个人信息提交
	public static final String URL_INFOSTEP=BaseUrl+"api/v1/memberinfo/infostep";  //认证分类
	/**
	 * Unlike most K twins, the card-host versions of ID card recognition and submission use
	 * different paths under `exchangecash`, not the loan paths on another host.
	 */
	public static final String URL_IDCARDVALIDATE=BaseUrl+"api/v1/index/idcardvalidate";  //身份证识别
	public static final String KURL_IDCARDVALIDATE=KBaseUrl+"api/v1/exchangecash/idcardvalidate";  //身份证识别
	public static final String URL_INFOIMG=BaseUrl+"api/v1/memberinfo/infoimg";  //身份证提交
	public static final String KURL_INFOIMG=KBaseUrl+"api/v1/exchangecash/upidcardinfo";  //身份证提交
	public static final String URL_GETUSERPIC =BaseUrl+"api/v1/member/getmemberinfo";  //获取头像地址以及用户信息接口
	/**
	 * Identical in value to `KURL_USERINFO` in the card section.
	 */
	public static final String KURL_GETUSERPIC =KBaseUrl+"api/v1/exchangecash/getmemberinfo";  //获取头像地址以及用户信息接口
	public static final String URL_CARRIERCOLLECT=BaseUrl+"carrier/carriercollect";  //运营商提交
	public static final String URL_GETCONTACTINFO=BaseUrl+"api/v1/member/getcontactinfo";  //联系人相关信息
	public static final String URL_EMERGCONTACT=BaseUrl+"api/v1/memberinfo/emergcontact";  //提交联系信息
	public static final String URL_INFOBANK=BaseUrl+"api/v1/memberinfo/infobank";  //绑定银行卡信息
	public static final String URL_GETBANKINFO=BaseUrl+"api/v1/member/getbankinfo";  //获取银行卡信息
	public static final String URL_INFOWORK=BaseUrl+"api/v1/memberinfo/infowork";  //绑定工作信息
	public static final String URL_GETWORKINFO=BaseUrl+"api/v1/member/getworkinfo";  //获取工作信息
	public static final String URL_NEEDZHIMACREDIT=BaseUrl+"api/v1/memberinfo/needzhimacredit";
	public static final String URL_ZHIMAWATCHLISTQUERY=BaseUrl+"zmxy/index";
	public static final String URL_WORKCATEGORYNEW=BaseUrl+"api/v1/member/workcategorynew";  //获取下拉列表（蓝领，白领flag=0or1）
	public static final String URL_SETUSERLOAN=BaseUrl+"api/v1/member/setuserloan";  //速贷接口
	public static final String URL_SETUSERLOCALTION=BaseUrl+"api/v1/member/setuserlocaltion";  //自动上传定位
	public static final String URL_GETXCBASE=BaseUrl+"api/v1/notauthentication/getxcbase";  //获取基础的需要身份证号码（生成密码）
	public static final String URL_GETBORROWINFO=BaseUrl+"api/v1/memberinfo/getborrowinfo"; //借款流程信息
	public static final String URL_SIGNAGREEMENT=BaseUrl+"api/v1/memberinfo/signagreement"; //借款确认界面信息展示
	/**
	 * The `agreement/` and `home/` paths are page routes outside the `api/v1` prefix used by the
	 * calls around them.
	 */
	public static final String URL_NEWDAIKOU=BaseUrl+"agreement/newdaikou"; //代扣协议
	public static final String URL_NEWJIEKUAN=BaseUrl+"agreement/newjiekuan"; //借款协议
	public static final String URL_NEWJUJIAN=BaseUrl+"agreement/newjujian"; //举荐函 agreement
	public static final String URL_CANCELAGREEMENT=BaseUrl+"api/v1/memberinfo/cancelagreement"; //取消协议
	public static final String URL_GETONEBORROW=BaseUrl+"api/v1/member/getoneborrow"; //申请借款
	public static final String URL_INFOPERSON=BaseUrl+"api/v1/memberinfo/infoperson"; //编辑个人信息
	public static final String URL_USERFEEDBACK=BaseUrl+"api/v1/member/userfeedback"; //意见反馈
	public static final String URL_USEABOUTUS=BaseUrl+"home/aboutus"; //关于我们
	public static final String URL_UPDATESIGNPRO=BaseUrl+"api/v1/memberinfo/updatesignpro"; //签约进度更新
	public static final String URL_GETSIGNSTEP=BaseUrl+"api/v1/memberinfo/getsignstep"; //签约进度
	public static final String URL_BINDBANK=BaseUrl+"api/v1/member/bindbank"; //银行卡绑定
	public static final String URL_GETSIGNPROGRESS=BaseUrl+"api/v1/memberinfo/getsignprogress"; //身份证显示的进度
	public static final String URL_GETPAYBEFORE=BaseUrl+"api/v1/repay/getpaybefore"; //跳转还款画面
	public static final String URL_SAVEFACEREG=BaseUrl+"api/v1/memberinfo/savefacereg"; //保存人脸识别信息
	public static final String URL_FACEVERIFY=BaseUrl+"zhimacredit/faceverify"; //人脸识别验证
	public static final String URL_SEARCHZHIMAFACERES=BaseUrl+"api/v1/memberinfo/searchzhimafaceres"; //查询芝麻人脸识别
	public static final String URL_GETFACERECOGTIMES=BaseUrl+"api/v1/memberinfo/getfacerecogtimes"; //检查芝麻人脸识别认证次数
	public static final String URL_GETLIST1=BaseUrl+"api/v1/repay/getlist1"; //账单列表
	public static final String URL_ORDERONPAY=BaseUrl+"api/v1/repay/orderonpay"; //支付宝支付
	public static final String URL_PROMOTE=BaseUrl+"api/v1/member/promote"; //邀请好友
	public static final String URL_GETLOANLIST=BaseUrl+"api/v1/member/getloanlist"; //借款记录
	public static final String URL_SETNEWZHENGXIN=BaseUrl+"api/v1/member/setnewzhengxin"; //第一次查看征信
	public static final String URL_GETUSERZHENGXIN=BaseUrl+"api/v1/member/getuserzhengxin"; //查看征信报告
	public static final String URL_WEIXINPAY=BaseUrl+"home/weixinpay"; //微信支付
	public static final String URL_PAYZHIFUBAO=BaseUrl+"home/payzhifubao"; //支付宝
	public static final String URL_ZHUANZHANG=BaseUrl+"home/zhuanzhang"; //线下转账
	public static final String URL_GETITEMSM=BaseUrl+"api/v1/repay/getitemsm"; //还款短信内容  借款人自己查还款短信并且支付
	public static final String URL_DOREPAY=BaseUrl+"home/dorepay"; //还款
	public static final String URL_GETITEM=BaseUrl+"api/v1/repay/getitem"; //线上还款获取还款表单
	/**
	 * Shares the `dorepay` name with `URL_DOREPAY`, but this one is under `api/v1/repay`, while
	 * `URL_DOREPAY` is `home/dorepay`.
	 */
	public static final String URL_RMBDOREPAY=BaseUrl+"api/v1/repay/dorepay"; //还款
	public static final String URL_USERREGISTPROTOCOL=BaseUrl+"agreement/userregistprotocol"; //用户注册协议
	/**
	 * The card host's registration agreement lives at `home/registeragreement`, not at the loan
	 * side's `agreement/` path.
	 */
	public static final String KURL_USERREGISTPROTOCOL=KBaseUrl+"home/registeragreement"; //卡花花用户注册协议
	public static final String URL_GETUSERTONGXUNLU=BaseUrl+"api/v1/member/getusertongxunlu"; //联系人
	public static final String URL_GETSTARTINFO=BaseUrl+"api/v1/collectinfo/getstartinfo"; //极光推送信息收集接口
	public static final String URL_UNBUNDLINGBANK=BaseUrl+"api/v1/memberinfo/unbundlingbank"; //解绑银行卡
	public static final String URL_MIJISU=BaseUrl+"home/mijisuurl";

		//卡花花接口
	public static final String KURL_SHOWPAGE=KBaseUrl+"api/v1/index/homepage";//卡花花主页
	/**
	 * From here to the end, every constant is built on `KBaseUrl`, whatever its prefix.
	 */
	public static final String KURL_USERINFO=KBaseUrl+"api/v1/exchangecash/getmemberinfo";//卡花花个人信息
	public static final String KURL_VIPINFO=KBaseUrl+"api/v1/shop-vip/vip";//支付是否会员接口
	public static final String KURL_PAYNOTE=KBaseUrl+"api/v1/shop-vip/purchase-record";//支付记录
	public static final String KURL_HUANNOTE=KBaseUrl+"api/v1/exchangecash/getdaifulist";//代付记录
	public static final String KURL_SHOUNOTE=KBaseUrl+"api/v1/exchangecash/getdaishoulist";//代收记录
	public static final String KURL_SHOUDETAIL=KBaseUrl+"api/v1/exchangecash/getdaishoudesc";//代收记录详情
	public static final String KURL_CHUBANG=KBaseUrl+"api/v1/exchangecash/upbandcardinfo";//储蓄卡绑定
	public static final String KURL_SAOBANK=KBaseUrl+"api/v1/exchangecash/bankcardvalidate";//银行卡识别
	public static final String KURL_DELETEBANK=KBaseUrl+"api/v1/card-management/delete-card";//解绑银行卡接口
	/**
	 * Despite the API-style name, this resolves to `product-list/product-list`, outside `api/v1`.
	 */
	public static final String KURL_PAYAPPLY=KBaseUrl+"product-list/product-list";//付款申请详情接口
	public static final String KURL_BANCARD=KBaseUrl+"api/v1/index/bank-list";//信用卡银行列表接口
	public static final String KURL_XINPAY=KBaseUrl+"bank/creditcardrecharge";//信用卡交易
	public static final String KURL_XINFU=KBaseUrl+"bank/creditcardreback";//信用卡交易
	public static final String KURL_FEINV=KBaseUrl+"api/v1/notauthentication/get2accountmoney";//获取用户代付额度接口
	public static final String KURL_HUANDETAIL=KBaseUrl+"api/v1/exchangecash/getdaifudes";//代付详情接口
	public static final String KURL_HUANSUCCESS=KBaseUrl+"api/v1/exchangecash/getdaifuitem";//已申请任务列表
	public static final String KURL_PAYZFB=KBaseUrl+"api/v1/shop-vip/shop-vip";//buy vip by zhifubao
	/**
	 * Same `home/aboutus` path as `URL_USEABOUTUS`, but on the card host.
	 */
	public static final String KURL_ABOUT=KBaseUrl+"home/aboutus";//关于我们
	public static final String KURL_SHOUMSG=KBaseUrl+"home/shoukuanexplain";//收款说明
	public static final String KURL_VIPWEN=KBaseUrl+"home/buyvipinstrc";//vip说明
	public static final String KURL_BANBEN=KBaseUrl+"home/getversion";//获取最新版本
	public static final String KURL_PRODUCT=KBaseUrl+"member/product-list";//生活缴费
	public static final String KURL_ADD_LIFE=KBaseUrl+"member/add-life";//增加生活帐单、、编辑
	public static final String KURL_LIFE_LIST=KBaseUrl+"member/life-bill";//生活账单
	public static final String KURL_DELETE_LIFE=KBaseUrl+"member/delete-life";//删除生活帐单
	//记账相关接口
	public static final String KURL_JIZHANG_ABOUT=KBaseUrl+"api/v1/jizhang/aboutus";//关于我们
	/**
	 * Despite the `URL_` prefix, this is built on `KBaseUrl`, so it targets the card host.
	 */
	public static final String URL_JIZHANG_USERFEEDBACK=KBaseUrl+"api/v1/jizhang/feedback";//意见反馈
	public static final String KURL_JIZHANG_BILL=KBaseUrl+"member/all-bill";//所有的账单
	/**
	 * `member/life-detail` sits with the other `member/` bill paths rather than under
	 * `api/v1/jizhang`.
	 */
	public static final String KURL_JIZHANG_DETAIL=KBaseUrl+"member/life-detail";//详情
}
