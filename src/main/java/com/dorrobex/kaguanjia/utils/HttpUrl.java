/*
 * Collects the app's server addresses as static string constants, each made once by joining a base
 * host field with an endpoint path. There are two host families: the BaseUrl fields and the fields
 * whose names start with K. Many endpoints are declared in pairs with the same path on each host,
 * and a caller picks the host by picking the constant. The base fields are not final, so the
 * endpoint constants are computed during class initialization in the order they appear. The base
 * fields must therefore stay above every constant that uses them, or those constants would start
 * with "null".
 */
package com.dorrobex.kaguanjia.utils;

/**
 * Every member is a static field, so the class is only a namespace and has no instance state.
 */
public class HttpUrl {
    /**
     * 网址集合
     * */
    //正式环境
    private static String BaseUrl = "https://frontend.lender.example/";
    /**
     * Same host as BaseUrl but with no trailing slash, so anything appended to it, or to the two
     * constants copied from it below, must bring its own separator.
     */
    private static String BaseUrls = "https://frontend.lender.example";
    /**
     * Login gets its own base field instead of reusing BaseUrl, so the login endpoint's host can
     * be changed here without moving any other endpoint.
     */
    private static String LoginUrl = "https://frontend.lender.example/";
    /**
     * Copies whatever reference BaseUrls holds at class initialization, so reassigning BaseUrls
     * later would not change this field.
     */
    private static String BaseImage = BaseUrls;
    /**
     * A public final copy of the slash-less host, which lets code outside this class reach the
     * value that the private BaseUrls field hides.
     */
    public final static String SEND_PHONE_CADES = BaseUrls;


    //卡管家
    public static String KBaseUrls = "https://frontend.cardkeeper.example";
    /**
     * This field is public and not final, so it can be reassigned. Every K endpoint below is
     * already joined from it during class initialization, though, and keeps the old host. Only
     * code that reads KBaseUrl directly would see a new value.
     */
    public static String KBaseUrl = "https://frontend.cardkeeper.example/";
    /**
     * Separate login base for the K host, like LoginUrl. KURL_LOGIN is the only constant built on
     * it.
     */
    private static String KLoginUrl = "https://frontend.cardkeeper.example/";
    /**
     * The slash-less K host as a final constant, fixed at class initialization from the value
     * KBaseUrls held then.
     */
    public final static String KBaseImage = KBaseUrls;
    /**
     * Holds the same string as KBaseImage: the K host with no trailing slash.
     */
    public final static String KSEND_PHONE_CADES = KBaseUrls;



    /**
     *图形验证码
     * */
    public final static String SEND_PHOTO_CODE = BaseUrl+"site/captcha";
    /**
     * Paths have no leading slash because KBaseUrl already ends with one. This constant becomes
     * the K host, one slash, then site/captcha.
     */
    public final static String KSEND_PHOTO_CODE = KBaseUrl+"site/captcha";


    /**
     * 发送验证码
     */
    public final static String SEND_CODE = BaseUrl + "sms-api/get-code";
    /**
     * Differs from SEND_CODE only in its host prefix, so a change to this endpoint's path has to
     * be made on both lines to keep the two hosts in step.
     */
    public final static String KSEND_CODE = KBaseUrl + "sms-api/get-code";

    /**
     * 忘记密码
     */
    public final static String RESET_PASSWORD = BaseUrl + "api/v1/sign-in/reset-password";
    /**
     * Same reset path as RESET_PASSWORD, joined to the K host instead.
     */
    public final static String KRESET_PASSWORD = KBaseUrl + "api/v1/sign-in/reset-password";

    /**
     * 校检验证码
     */
    public final static String CHECK_CODE = BaseUrl + "sms-api/check-code";
    public final static String KCHECK_CODE = KBaseUrl + "sms-api/check-code";
    /**
     * 图形验证码验证
     */
    public final static String XYAN_CODE = BaseUrl + "site/check-captcha";
    public final static String KXYAN_CODE = KBaseUrl + "site/check-captcha";
    /**
     * 注册
     */
    public final static String URL_REGISTER = BaseUrl + "api/v1/sign-in/signup";
    public final static String KURL_REGISTER = KBaseUrl + "api/v1/sign-in/signup";
    /**
     * 登录
     */
    public final static String URL_LOGIN = LoginUrl + "api/v1/sign-in/login";
    /**
     * Built on KLoginUrl rather than KBaseUrl, so it keeps pointing at the login host if the two K
     * base fields are ever given different values.
     */
    public final static String KURL_LOGIN = KLoginUrl + "api/v1/sign-in/login";
    /**
     * 获取banner广告
     */
    public final static String URL_BANNER = BaseUrl + "api/v1/notauthentication/banner";
    /**
     * 获取公告信息
     */
    public final static String URL_ANNOUNCEMENT = BaseUrl + "api/v1/notauthentication/announcement";
    /**
     * 埋点banner标识
     */
    public final static String URL_BANNERCLICK = BaseUrl + "api/v1/collectinfo/bannerclick";
    /**
     *更新版本
     * */
    public final static String URL_GETUPDATE = BaseUrl + "api/v1/notauthentication/getupdate";
    /**
     * 获取wifi名
     */
    public final static String URL_WIFI = BaseUrl + "api/v1/collectinfo/wifi";
    /**
     * 判断是否有贷款没还
     */
    public final static String URL_IFHASCREDIT = BaseUrl + "api/v1/memberinfo/ifhascredit";
    /**
     * 获取用户信用
     */
    public final static String URL_GETMEMBERCREDIT = BaseUrl + "api/v1/member/getmembercredit";
    /**
     * 获取用户基本信息
     */
    public final static String URL_GETUSERINFO = BaseUrl + "api/v1/member/getuserinfo";
    /**
     * 初始化接口
     */
    public final static String URL_HELP = BaseUrl + "home/index";
    /**
     * 获取当前用户状态
     */
    public final static String URL_GETMEMBERINFO = BaseUrl + "api/v1/member/getmemberinfo";
    /**
     * 认证主页进度
     */
    public final static String URL_ZLPROGRESS = BaseUrl + "api/v1/member/getziliao";
    /**
     * 认证信息提交
     */
    public final static String URL_UPINFODATA = BaseUrl + "api/v1/memberinfo/infoperson";
    /**
     * 信息认证情况
     */
    public final static String URL_INFOSTEP = BaseUrl + "api/v1/memberinfo/infostep";
    /**
     * 身份证信息
     */
    public final static String URL_IDCARDVALIDATE = BaseUrl + "api/v1/index/idcardvalidate";
    /**
     * Not a host-swapped copy of URL_IDCARDVALIDATE: on the K host the path sits under
     * exchangecash instead of index, so the two cannot be made from each other by changing only
     * the host.
     */
    public final static String KURL_IDCARDVALIDATE = KBaseUrl + "api/v1/exchangecash/idcardvalidate";
    /**
     * 身份证上传
     */
    public final static String URL_INFOIMG = BaseUrl + "api/v1/memberinfo/infoimg";
    /**
     * The path also differs from URL_INFOIMG (upidcardinfo under exchangecash), so ID uploads on
     * the K host go to a different endpoint name.
     */
    public final static String KURL_INFOIMG = KBaseUrl + "api/v1/exchangecash/upidcardinfo";
    /**
     * 获取用户认证信息
     */
    public final static String URL_GETUSERPIC = BaseUrl + "api/v1/member/getmemberinfo";
    /**
     * Resolves to the same address as KURL_USERINFO further down, just as URL_GETUSERPIC shares
     * its address with URL_GETMEMBERINFO.
     */
    public final static String KURL_GETUSERPIC = KBaseUrl + "api/v1/exchangecash/getmemberinfo";
    /**
     * 数据上传
     */
    public final static String URL_CARRIERCOLLECT = BaseUrl + "carrier/carriercollect";
    /**
     * 获取联系人
     */
    public final static String URL_GETCONTACTINFO = BaseUrl + "api/v1/member/getcontactinfo";
    /**
     * 上传联系人
     */
    public final static String URL_EMERGCONTACT = BaseUrl + "api/v1/memberinfo/emergcontact";
    /**
     * 银行卡信息
     */
    public final static String URL_INFOBANK = BaseUrl + "api/v1/memberinfo/infobank";
    /**
     * 获取银行卡信息
     */
    public final static String URL_GETBANKINFO = BaseUrl + "api/v1/member/getbankinfo";
    /**
     * 工作信息
     */
    public final static String URL_INFOWORK = BaseUrl + "api/v1/memberinfo/infowork";
    /**
     * 获取工作信息
     */
    public final static String URL_GETWORKINFO = BaseUrl + "api/v1/member/getworkinfo";
    /**
     * 判断是否需要芝麻认证
     */
    public final static String URL_NEEDZHIMACREDIT = BaseUrl + "api/v1/memberinfo/needzhimacredit";
    /**
     * 芝麻认证
     */
    public final static String URL_ZHIMAWATCHLISTQUERY = BaseUrl + "zmxy/index";
    /**
     * 获取有哪些职业
     */
    public final static String URL_WORKCATEGORYNEW = BaseUrl + "api/v1/member/workcategorynew";
    /**
     * 借款申请
     */
    public final static String URL_SETUSERLOAN = BaseUrl + "api/v1/member/setuserloan";
    /**
     * 定位上传
     */
    public final static String URL_SETUSERLOCALTION = BaseUrl + "api/v1/member/setuserlocaltion";
    /**
     * 协议内容
     */
    public final static String URL_GETXCBASE = BaseUrl + "api/v1/notauthentication/getxcbase";
    /**
     * 借款信息
     */
    public final static String URL_GETBORROWINFO = BaseUrl + "api/v1/memberinfo/getborrowinfo";
    /**
     * 电子签名
     */
    public final static String URL_SIGNAGREEMENT = BaseUrl + "api/v1/memberinfo/signagreement";
    /**
     * 代扣协议
     */
    public final static String URL_NEWDAIKOU = BaseUrl + "agreement/newdaikou";
    /**
     * 借款协议
     */
    public final static String URL_NEWJIEKUAN = BaseUrl + "agreement/newjiekuan";
    /**
     * 居间协议
     */
    public final static String URL_NEWJUJIAN = BaseUrl + "agreement/newjujian";
    /**
     * 取消借款
     */
    public final static String URL_CANCELAGREEMENT = BaseUrl + "api/v1/memberinfo/cancelagreement";
    /**
     * 借款详情
     */
    public final static String URL_GETONEBORROW = BaseUrl + "api/v1/member/getoneborrow";
    /**
     * 个人信息
     */
    public final static String URL_INFOPERSON = BaseUrl + "api/v1/memberinfo/infoperson";
    /**
     * 用户反馈
     */
    public final static String URL_USERFEEDBACK = BaseUrl + "api/v1/member/userfeedback";
    /**
     * 关于我们
     */
    public final static String URL_USEABOUTUS = BaseUrl + "home/aboutus";
    /**
     * 签名协议
     */
    public final static String URL_UPDATESIGNPRO = BaseUrl + "api/v1/memberinfo/updatesignpro";
    /**
     * 通过step获取签约状步骤
     */
    public final static String URL_GETSIGNSTEP = BaseUrl + "api/v1/memberinfo/getsignstep";
    /**
     * 绑定银行卡
     */
    public final static String URL_BINDBANK = BaseUrl + "api/v1/member/bindbank";
    /**
     * 获取签约状态显示
     */
    public final static String URL_GETSIGNPROGRESS = BaseUrl + "api/v1/memberinfo/getsignprogress";
    /**
     * 首页还款按钮，我的 还款也用这个
     */
    public final static String URL_GETPAYBEFORE = BaseUrl + "api/v1/repay/getpaybefore";
    /**
     * 活体核验-图片存储
     */
    public final static String URL_SAVEFACEREG = BaseUrl + "api/v1/memberinfo/savefacereg";
    /**
     * 生成FaceID
     */
    public final static String URL_FACEVERIFY = BaseUrl + "zhimacredit/faceverify";
    /**
     * 查询芝麻认证结果
     */
    public final static String URL_SEARCHZHIMAFACERES = BaseUrl + "api/v1/memberinfo/searchzhimafaceres";
    /**
     * 获取人脸活体认证的次数
     */
    public final static String URL_GETFACERECOGTIMES = BaseUrl + "api/v1/memberinfo/getfacerecogtimes";
    /**
     * 还款列表
     */
    public final static String URL_GETLIST1 = BaseUrl + "api/v1/repay/getlist1";
    /**
     * 提前还款
     */
    public final static String URL_ORDERONPAY = BaseUrl + "api/v1/repay/orderonpay";
    /**
     * 邀请码
     */
    public final static String URL_PROMOTE = BaseUrl + "api/v1/member/promote";
    /**
     * 网贷记录
     */
    public final static String URL_GETLOANLIST = BaseUrl + "api/v1/member/getloanlist";
    /**
     * 查询征信
     */
    public final static String URL_SETNEWZHENGXIN = BaseUrl + "api/v1/member/setnewzhengxin";
    /**
     * 征信报告
     */
    public final static String URL_GETUSERZHENGXIN = BaseUrl + "api/v1/member/getuserzhengxin";
    /**
     * 微信支付
     */
    public final static String URL_WEIXINPAY = BaseUrl + "home/weixinpay";
    /**
     * 支付宝转账
     */
    public final static String URL_PAYZHIFUBAO = BaseUrl + "home/payzhifubao";
    /**
     * 显示支付宝转账的打款信息
     */
    public final static String URL_ZHUANZHANG = BaseUrl + "home/zhuanzhang";
    /**
     * 指定期已还款信息
     */
    public final static String URL_GETITEMSM = BaseUrl + "api/v1/repay/getitemsm";
    /**
     * 转账时的判断
     */
    public final static String URL_DOREPAY = BaseUrl + "home/dorepay";
    /**
     * 获取要还款的期数
     */
    public final static String URL_GETITEM = BaseUrl + "api/v1/repay/getitem";
    /**
     * 支付宝直接还款
     */
    public final static String URL_RMBDOREPAY = BaseUrl + "api/v1/repay/dorepay";
    /**
     * 注册协议页面
     */
    public final static String URL_USERREGISTPROTOCOL = BaseUrl + "agreement/userregistprotocol";
    /**
     * The K registration page sits under home rather than agreement, so its path is not the lender
     * path with the host swapped.
     */
    public final static String URL_KUSERREGISTPROTOCOL = KBaseUrl + "home/registeragreement";
    /**
     * 获取用户通讯录信息
     */
    public final static String URL_GETUSERTONGXUNLU = BaseUrl + "api/v1/member/getusertongxunlu";
    /**
     * 获取启动页信息
     */
    public final static String URL_GETSTARTINFO = BaseUrl + "api/v1/collectinfo/getstartinfo";
    /**
     * 解绑银行卡
     */
    public final static String URL_UNBUNDLINGBANK = BaseUrl + "api/v1/memberinfo/unbundlingbank";
    /**
     *迷迹速
     * */
    public final static String URL_MIJISU=BaseUrl+"home/mijisuurl";
    /***
     * 卡管家
     * */
    //首页轮播
    public final static String KURL_SHOWPAGE = KBaseUrl + "api/v1/index/homepage";
    //用户信息
    public final static String KURL_USERINFO = KBaseUrl + "api/v1/exchangecash/getmemberinfo";
    //Vip信息
    public final static String KURL_VIPINFO = KBaseUrl + "api/v1/shop-vip/vip";
    //购买记录
    public final static String KURL_PAYNOTE = KBaseUrl + "api/v1/shop-vip/purchase-record";
    //代付
    public final static String KURL_HUANNOTE = KBaseUrl + "api/v1/exchangecash/getdaifulist";
    //兑换记录
    public final static String KURL_SHOUNOTE = KBaseUrl + "api/v1/exchangecash/getdaishoulist";
    //兑换记录详情
    public final static String KURL_SHOUDETAIL = KBaseUrl + "api/v1/exchangecash/getdaishoudesc";
    //出帮
    public final static String KURL_CHUBANG = KBaseUrl + "api/v1/exchangecash/upbandcardinfo";
    //绑卡
    public final static String KURL_SAOBANK = KBaseUrl + "api/v1/exchangecash/bankcardvalidate";
    //删除银行卡
    public final static String KURL_DELETEBANK = KBaseUrl + "api/v1/card-management/delete-card";
    //交大额保证金时的微信支付宝转账
    public final static String KURL_PAYAPPLY = KBaseUrl + "product-list/product-list";
    //支持银行卡列表
    public final static String KURL_BANCARD = KBaseUrl + "api/v1/index/bank-list";
    //信用卡还款
    public final static String KURL_XINPAY = KBaseUrl + "bank/creditcardrecharge";
    //信用卡提现
    public final static String KURL_XINFU = KBaseUrl + "bank/creditcardreback";
    //费用调账
    public final static String KURL_FEINV = KBaseUrl + "api/v1/notauthentication/get2accountmoney";
    //代付金额详情
    public final static String KURL_HUANDETAIL = KBaseUrl + "api/v1/exchangecash/getdaifudes";
    //代付成功
    public final static String KURL_HUANSUCCESS = KBaseUrl + "api/v1/exchangecash/getdaifuitem";
    //支付宝转账
    public final static String KURL_PAYZFB = KBaseUrl + "api/v1/shop-vip/shop-vip";
    //关于我们
    public final static String KURL_ABOUT = KBaseUrl + "home/aboutus";
    //收款说明
    public final static String KURL_SHOUMSG = KBaseUrl + "home/shoukuanexplain";
    //会员说明
    public final static String KURL_VIPWEN = KBaseUrl + "home/buyvipinstrc";
    //检查版本
    public final static String KURL_BANBEN = KBaseUrl + "home/getversion";
    //竞品
    public final static String KURL_PRODUCT = KBaseUrl + "member/product-list";
    //添加生活缴费
    public final static String KURL_ADD_LIFE = KBaseUrl + "member/add-life";
    //生活缴费记录
    public final static String KURL_LIFE_LIST = KBaseUrl + "member/life-bill";
    //删除生活缴费记录
    public final static String KURL_DELETE_LIFE = KBaseUrl + "member/delete-life";
    //记账的关于我们
    public final static String KURL_JIZHANG_ABOUT = KBaseUrl + "api/v1/jizhang/aboutus";
    //反馈
    public final static String URL_JIZHANG_USERFEEDBACK = KBaseUrl + "api/v1/jizhang/feedback";
    //所有账单
    public final static String KURL_JIZHANG_BILL = KBaseUrl + "member/all-bill";
    //生活缴费订单详情
    public final static String KURL_JIZHANG_DETAIL = KBaseUrl + "member/life-detail";

}
