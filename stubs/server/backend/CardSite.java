// Replacement of the app's backend for runs and tests: the card site (HttpUrl.KBaseUrl). Version check, home page,
// bank list, cards (add, bind, delete), fee rate, VIP packages and orders (never paid here), cash-out
// orders and repay tasks with their pages, records, bills, about and feedback.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.m;

final class CardSite {
    /** Home-page offers: small loans, big loans ({name, max money, description}) and banks ({code, advantage}). */
    private static final String[][] SMALL_LOANS = {{"闪电借", "5000", "最快3分钟放款"}, {"随心贷", "20000", "日息低至0.03%"}};
    private static final String[][] BIG_LOANS = {{"安居贷", "200000", "最长可分36期"}, {"经营贷", "500000", "小微企业主专享"}};
    private static final String[][] HOME_BANKS = {{"CMB", "首年免年费，额度最高5万"}, {"SPDB", "新户首刷礼"}, {"CIB", "境外消费返现"}};
    /** Bill categories: id, title, type ("1" life, "2" loan). */
    private static final String[][] BILL_KINDS = {{"1", "房租", "1"}, {"2", "水费", "1"}, {"3", "电费", "1"}, {"4", "燃气费", "1"},
            {"5", "话费", "1"}, {"6", "物业费", "1"}, {"7", "房贷", "2"}, {"8", "车贷", "2"}, {"9", "消费贷", "2"}, {"10", "其他", "1"}};
    private final Backend b;

    CardSite(Backend b) {
        this.b = b;
        b.route("/home/getversion", r -> m("success", "true", "examswitch", b.examswitch(), "version", "1.0", "msg", ""));
        b.route("/api/v1/index/homepage", this::homepage);
        b.route("/api/v1/index/bank-list", this::bankList);
        b.route("/api/v1/exchangecash/bankcardvalidate", r -> addCard(r, r.p("type").equals("2") ? "2" : "1"));
        b.route("/api/v1/exchangecash/upbandcardinfo", r -> addCard(r, "2"));
        b.route("/api/v1/card-management/delete-card", this::deleteCard);
        b.route("/api/v1/notauthentication/get2accountmoney", this::feeRate);
        b.route("/api/v1/shop-vip/vip", this::vipInfo);
        b.route("/api/v1/shop-vip/shop-vip", this::vipOrder);
        b.route("/api/v1/shop-vip/purchase-record", r -> records(r, b.store.vipOrders, null));
        b.route("/api/v1/exchangecash/getdaishoulist", r -> records(r, b.store.cashOrders, null));
        b.route("/api/v1/exchangecash/getdaishoudesc", this::cashOrder);
        b.route("/api/v1/exchangecash/getdaifulist", r -> records(r, b.store.repayTasks, r.p("ccid")));
        b.route("/api/v1/exchangecash/getdaifudes", this::repayTasksOfCard);
        b.route("/api/v1/exchangecash/getdaifuitem", this::repayTask);
        b.route("/bank/creditcardrecharge", this::cashOutPage);
        b.route("/bank/creditcardreback", this::repayPage);
        b.route("/member/product-list", r -> m("status", "true", "msg", billKinds()));
        b.route("/member/add-life", this::addBill);
        b.route("/member/life-bill", this::lifeBills);
        b.route("/member/all-bill", this::allBills);
        b.route("/member/life-detail", this::billDetail);
        b.route("/member/delete-life", this::deleteBill);
        b.route("/api/v1/jizhang/aboutus", r -> m("code", "0", "msg", "", "res", m("qqgroup", "123456789",
                "weixin", "kahuahua", "servicetelephone", "400-000-0000", "qqkey", "")));
        b.route("/api/v1/jizhang/feedback", this::feedback);
    }

    private static Map<String, Object> res(String code, String msg, Object res) {
        return m("code", code, "msg", msg, "res", res);
    }

    /** For the exchangecash card endpoints: the card site's {code,msg,res} and the upload's {success,data} at once. */
    private static Map<String, Object> both(String code, String msg, Object res) {
        return m("code", code, "msg", msg, "res", res, "success", "true", "data", m("code", code, "msg", msg, "res", res));
    }

    private Object homepage(Req r) {
        String base = r.baseUrl();
        List<Object> strategy = new ArrayList<>(), logs = new ArrayList<>(), small = new ArrayList<>(), big = new ArrayList<>(), banks = new ArrayList<>();
        for (int i = 0; i < Pages.ARTICLES.length; i++)
            strategy.add(m("id", String.valueOf(i + 1), "title", Pages.ARTICLES[i][0], "description", Pages.ARTICLES[i][1],
                    "img", base + "/img/logo/article" + (i + 1) + ".png", "in_url", "/article/" + (i + 1)));
        List<Map<String, String>> orders = new ArrayList<>(b.store.cashOrders.values());
        Collections.reverse(orders);
        for (Map<String, String> o : orders.subList(0, Math.min(10, orders.size()))) {
            String phone = b.store.usersById.get(o.get("uid")).phone;
            logs.add(m("phone", phone.substring(0, 3) + "****" + phone.substring(7), "money", o.get("money")));
        }
        for (String[][] src : new String[][][]{SMALL_LOANS, BIG_LOANS})
            for (int i = 0; i < src.length; i++) {
                String id = (src == SMALL_LOANS ? "s" : "b") + (i + 1);
                (src == SMALL_LOANS ? small : big).add(m("id", id, "name", src[i][0], "logo", base + "/img/logo/" + id + ".png",
                        "maxmoney", src[i][1], "description", src[i][2], "applyurl", base + "/partner/loan/" + id));
            }
        for (String[] bank : HOME_BANKS)
            banks.add(m("name", Store.bank(bank[0])[1] + "信用卡", "pict", base + "/img/card/" + bank[0] + ".png",
                    "advantage", bank[1], "appurl", base + "/partner/bank/" + bank[0]));
        return m("code", "0", "msg", "", "strategy", strategy, "logs", logs, "adv_img", r.host + "/img/adv/vip.png",
                "small_loan", small, "big_loan", big, "banks", banks);
    }

    private Object bankList(Req r) {
        List<Object> list = new ArrayList<>();
        for (String[] bank : Store.BANKS)
            list.add(m("bankCode", bank[0], "bankName", bank[1], "hideCode", "", "bankCheck", "0",
                    "bankicon", r.baseUrl() + "/img/icon/" + bank[0] + ".png"));
        return res("0", "", list);
    }

    /** Checks the number and adds the card: type "1" credit / "2" savings; bank from bank_code or bank_name, else
     *  from the number's prefix. */
    private Object addCard(Req r, String type) {
        Store.User u = b.user(r);
        String error = u == null ? "请先登录" : !u.verified() ? "请先完成实名认证"
                : type.equals("1") && b.store.cardsOf(u.id, "2").isEmpty() ? "请先绑定储蓄卡" : null;
        String num = r.p("bank_num", "cardno", "card_no").replace(" ", ""), phone = r.p("phone", "mobile");
        if (error == null && !num.matches("\\d{12,19}")) error = "银行卡号格式不正确";
        if (error == null && !phone.isEmpty() && !Backend.isPhone(phone)) error = "预留手机号格式不正确";
        Object[] known = error == null ? Store.recognise(num) : null;
        String[] bank = Store.bank(r.p("bank_code", "bankCode", "bank_name"));
        if (bank == null && known != null) bank = (String[]) known[0];
        if (error == null && bank == null) error = "暂不支持该银行";
        if (error == null && known != null && !known[1].equals(type)) error = type.equals("1") ? "该卡不是信用卡" : "请绑定储蓄卡";
        if (error == null) for (Store.Card c : b.store.cards.values())
            if (c.num.equals(num)) error = c.uid.equals(u.id) ? "该银行卡已添加" : "该银行卡已被其他账号绑定";
        if (error != null) return both("1", error, m());
        Store.Card card = new Store.Card(b.store.newId(), u.id, type, bank[0], bank[1], num);
        b.store.cards.put(card.id, card);
        return both("0", type.equals("1") ? "添加成功" : "绑定成功", Accounts.cardJson(r, card));
    }

    private Object deleteCard(Req r) {
        Store.User u = b.user(r);
        if (u == null) return m("code", "1", "msg", "请先登录");
        Store.Card c = b.store.cards.get(r.p("id"));
        if (c == null || !c.uid.equals(u.id) || !c.type.equals(r.p("type"))) return m("code", "1", "msg", "银行卡不存在");
        if (c.id.equals(u.loanBankId)) return m("code", "1", "msg", "该卡已绑定借款账户，请先解绑");
        b.store.cards.remove(c.id);
        return m("code", "0", "msg", "删除成功");
    }

    static BigDecimal fee(BigDecimal money) {
        return money.multiply(new BigDecimal(Store.RATE)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    private Object feeRate(Req r) {
        BigDecimal money = Backend.money(r.p("money").isEmpty() ? "100" : r.p("money"));
        if (money == null) return res("1", "金额格式不正确", m());
        BigDecimal fee = fee(money);
        return res("0", "", m("rate", Store.RATE + "%", "money", money.toPlainString(), "fee", fee.toPlainString(),
                "daozhangmoney", money.subtract(fee).toPlainString()));
    }

    private Object vipInfo(Req r) {
        List<Object> list = new ArrayList<>();
        for (String[] p : Store.VIP) list.add(m("id", p[0], "day", p[1], "rate", p[2], "shop_money", p[3]));
        return m("code", "0", "msg", "", "prompt", b.user(r) == null ? "请先登录" : "您还不是VIP会员", "list", list);
    }

    /** A pending order and the order string handed to the payment SDK; nothing here ever marks it paid. */
    private Object vipOrder(Req r) {
        Store.User u = b.user(r);
        if (u == null) return res("1", "请先登录", "");
        String[] pkg = null;
        for (String[] p : Store.VIP) if (p[0].equals(r.p("id"))) pkg = p;
        if (pkg == null) return res("1", "套餐不存在", "");
        BigDecimal paid = Backend.money(r.p("shop_money"));
        if (paid == null || paid.compareTo(new BigDecimal(pkg[3])) != 0) return res("1", "支付金额有误", "");
        if (!r.p("channel_id").equals("1")) return res("1", "不支持的支付方式", "");
        Map<String, String> o = record(u, "VIP", pkg[1] + "天VIP套餐", pkg[3]);
        o.put("package_id", pkg[0]);
        o.put("day", pkg[1]);
        o.put("status", "0");
        o.put("statusDes", "待支付");
        b.store.vipOrders.put(o.get("id"), o);
        return res("0", "下单成功", "out_trade_no=" + o.get("orderNo") + "&total_amount=" + pkg[3] + "&subject=" + o.get("title")
                + "&timestamp=" + o.get("add_time").replace(' ', 'T'));
    }

    private Map<String, String> record(Store.User u, String prefix, String title, String money) {
        Map<String, String> o = new LinkedHashMap<>();
        String now = Store.now();
        o.put("id", b.store.newId());
        o.put("uid", u.id);
        o.put("orderNo", prefix + now.replaceAll("\\D", "") + Store.digits(4));
        o.put("title", title);
        o.put("money", money);
        o.put("add_time", now);
        return o;
    }

    /** The user's records, newest first, as {code, msg, res:{list}}; ccid (when given) filters repay tasks. */
    private Object records(Req r, Map<String, Map<String, String>> all, String ccid) {
        Store.User u = b.user(r);
        List<Map<String, String>> list = new ArrayList<>();
        if (u != null) for (Map<String, String> o : Store.of(all, u.id))
            if (ccid == null || ccid.isEmpty() || ccid.equals(o.get("ccid"))) list.add(0, o);
        return res(u == null ? "1" : "0", u == null ? "请先登录" : "", m("list", list));
    }

    private Map<String, String> own(Req r, Map<String, Map<String, String>> all) {
        Store.User u = b.user(r);
        Map<String, String> o = all.get(r.p("bid", "id"));
        return u != null && o != null && u.id.equals(o.get("uid")) ? o : null;
    }

    private Object cashOrder(Req r) {
        Map<String, String> o = own(r, b.store.cashOrders);
        if (o == null) return res("1", b.user(r) == null ? "请先登录" : "记录不存在", m());
        return res("0", "", o);
    }

    /** K12: the tasks of one of the user's credit cards, page offset (1-based) of size. */
    private Object repayTasksOfCard(Req r) {
        Store.User u = b.user(r);
        Store.Card c = b.store.cards.get(r.p("ccid"));
        if (u == null || c == null || !c.uid.equals(u.id) || !c.type.equals("1"))
            return res("1", u == null ? "请先登录" : "信用卡不存在", m("list", new ArrayList<>()));
        List<Map<String, String>> all = new ArrayList<>();
        for (Map<String, String> t : Store.of(b.store.repayTasks, u.id)) if (c.id.equals(t.get("ccid"))) all.add(0, t);
        int size = Math.max(1, parse(r.p("size"), 20)), from = (Math.max(1, parse(r.p("offset"), 1)) - 1) * size;
        return res("0", "", m("list", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size))));
    }

    private static int parse(String s, int otherwise) {
        return s.matches("\\d{1,6}") ? Integer.parseInt(s) : otherwise;
    }

    private Object repayTask(Req r) {
        Map<String, String> t = own(r, b.store.repayTasks);
        if (t == null) return res("1", b.user(r) == null ? "请先登录" : "记录不存在", m());
        return res("0", "", m("kou", t.get("kou"), "koutime", t.get("koutime"), "huan", t.get("huan"), "huantime", t.get("huantime")));
    }

    /** The user's card of this type with this id (and this full number when one is given), or null. */
    private Store.Card card(Store.User u, String type, String id, String num) {
        Store.Card c = b.store.cards.get(id);
        return c != null && c.uid.equals(u.id) && c.type.equals(type) && (num.isEmpty() || num.equals(c.num)) ? c : null;
    }

    private static String desc(Store.Card c) {
        return c.bankName + "(尾号" + c.tail() + ")";
    }

    /** 信用卡取现: GET shows the confirmation, POST confirm=1 creates the order (pending: no payment happens here). */
    private Object cashOutPage(Req r) {
        Store.User u = b.user(r);
        if (u == null) return Pages.page("信用卡收款", "<p class=err>登录已失效，请重新登录</p>");
        Store.Card from = card(u, "1", r.p("frombkid"), r.p("frombknum")), to = card(u, "2", r.p("tobkid"), r.p("tobknum"));
        BigDecimal money = Backend.money(r.p("money"));
        String error = !u.verified() ? "请先完成实名认证" : from == null ? "信用卡信息有误" : to == null ? "储蓄卡信息有误"
                : money == null || money.compareTo(new BigDecimal(Store.MIN_CASH)) < 0 || money.compareTo(new BigDecimal(Store.MAX_CASH)) > 0
                ? "收款金额须在" + Store.MIN_CASH + "-" + Store.MAX_CASH + "元之间" : null;
        if (error != null) return Pages.page("信用卡收款", "<p class=err>" + error + "</p>");
        BigDecimal fee = fee(money);
        if (!(r.method.equals("POST") && r.p("confirm").equals("1"))) {
            return Pages.page("信用卡收款", Pages.rows("付款信用卡", desc(from), "收款储蓄卡", desc(to), "收款金额", money + "元",
                    "手续费(" + Store.RATE + "%)", fee + "元", "到账金额", money.subtract(fee) + "元") + Pages.confirmForm("确认收款"));
        }
        Map<String, String> o = record(u, "SK", "信用卡收款", money.toPlainString());
        o.put("fee", fee.toPlainString());
        o.put("daozhangmoney", money.subtract(fee).toPlainString());
        o.put("fbname", from.bankName);
        o.put("fbnum", from.hidden());
        o.put("fbnamedesc", desc(from));
        o.put("tbname", to.bankName);
        o.put("tbnum", to.hidden());
        o.put("tbnamedesc", desc(to));
        o.put("status", "0");
        o.put("statusDes", "待支付");
        b.store.cashOrders.put(o.get("id"), o);
        return Pages.page("信用卡收款", "<p>订单已提交，等待支付</p>" + Pages.rows("订单号", o.get("orderNo"), "收款金额", money + "元",
                "到账金额", o.get("daozhangmoney") + "元", "状态", "待支付"));
    }

    /** 信用卡代还: repays credit card ccid from savings card tobkid (default: the first); POST confirm=1 plans the task. */
    private Object repayPage(Req r) {
        Store.User u = b.user(r);
        if (u == null) return Pages.page("信用卡代还", "<p class=err>登录已失效，请重新登录</p>");
        Store.Card credit = card(u, "1", r.p("ccid", "frombkid"), ""), debit = null;
        List<Store.Card> debits = b.store.cardsOf(u.id, "2");
        if (!r.p("tobkid").isEmpty()) debit = card(u, "2", r.p("tobkid"), "");
        else if (!debits.isEmpty()) debit = debits.get(0);
        BigDecimal money = Backend.money(r.p("money"));
        String error = credit == null ? "信用卡信息有误" : debit == null ? "请先绑定储蓄卡"
                : money == null || money.compareTo(new BigDecimal(Store.MIN_CASH)) < 0 || money.compareTo(new BigDecimal(Store.MAX_CASH)) > 0
                ? "代还金额须在" + Store.MIN_CASH + "-" + Store.MAX_CASH + "元之间" : null;
        if (error != null) return Pages.page("信用卡代还", "<p class=err>" + error + "</p>");
        BigDecimal kou = money.add(fee(money));
        if (!(r.method.equals("POST") && r.p("confirm").equals("1"))) {
            return Pages.page("信用卡代还", Pages.rows("还款信用卡", desc(credit), "扣款储蓄卡", desc(debit), "代还金额", money + "元",
                    "扣款金额", kou + "元") + Pages.confirmForm("确认代还"));
        }
        Map<String, String> t = record(u, "DH", credit.bankName + "代还", money.toPlainString());
        t.put("ccid", credit.id);
        t.put("kou", kou.toPlainString());
        t.put("koutime", Store.today());
        t.put("huan", money.toPlainString());
        t.put("huantime", Store.today());
        t.put("status", "1");
        t.put("statusDes", "待执行");
        b.store.repayTasks.put(t.get("id"), t);
        return Pages.page("信用卡代还", "<p>代还任务已提交</p>" + Pages.rows("订单号", t.get("orderNo"), "代还金额", money + "元", "状态", "待执行"));
    }

    private static List<Object> billKinds() {
        List<Object> list = new ArrayList<>();
        for (String[] k : BILL_KINDS) list.add(m("id", k[0], "title", k[1], "type", k[2], "title_id", "img/logo/bill" + k[0] + ".png"));
        return list;
    }

    /** Adds a bill, or edits bill id: product_id (a category of member/product-list) or title, money, date, content. */
    private Object addBill(Req r) {
        Store.User u = b.user(r);
        if (u == null) return m("status", "false", "msg", "请先登录");
        String[] kind = null;
        for (String[] k : BILL_KINDS) if (k[0].equals(r.p("product_id", "pid"))) kind = k;
        String title = kind != null ? kind[1] : r.p("title"), date = r.p("date").isEmpty() ? Store.today() : r.p("date");
        BigDecimal money = Backend.money(r.p("money"));
        Map<String, String> bill = r.p("id").isEmpty() ? new LinkedHashMap<>() : own(r, b.store.bills);
        String error = bill == null ? "账单不存在" : title.isEmpty() ? "请选择账单类型" : money == null ? "金额格式不正确"
                : !validDate(date) ? "日期格式不正确" : null;
        if (error != null) return m("status", "false", "msg", error);
        if (bill.isEmpty()) {
            bill.put("id", b.store.newId());
            bill.put("uid", u.id);
        }
        bill.put("title", title);
        bill.put("money", money.toPlainString());
        bill.put("date", date);
        bill.put("type", kind != null ? kind[2] : r.p("type").equals("2") ? "2" : "1");
        bill.put("title_id", "img/logo/bill" + (kind != null ? kind[0] : "10") + ".png");
        bill.put("content", r.p("content"));
        b.store.bills.put(bill.get("id"), bill);
        return m("status", "true", "msg", "保存成功", "id", bill.get("id"));
    }

    private static boolean validDate(String date) {
        try {
            java.time.LocalDate.parse(date);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The user's bills of a type ("1" life, "2" loan, null both), of month time (yyyy-MM) when given, by date. */
    private List<Map<String, String>> bills(Store.User u, String type, String month) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> bill : Store.of(b.store.bills, u.id))
            if ((type == null || type.equals(bill.get("type"))) && bill.get("date").startsWith(month)) out.add(bill);
        out.sort((x, y) -> x.get("date").compareTo(y.get("date")));
        return out;
    }

    private Object lifeBills(Req r) {
        Store.User u = b.user(r);
        if (u == null) return m("status", "false", "msg", "请先登录");
        List<Map<String, String>> list = bills(u, "1", r.p("time"));
        return list.isEmpty() ? m("status", "false", "msg", "无信息") : m("status", "true", "msg", list);
    }

    private Object allBills(Req r) {
        Store.User u = b.user(r);
        if (u == null) return m("status", "false", "msg", "请先登录");
        List<Map<String, String>> life = bills(u, "1", r.p("time")), loan = bills(u, "2", r.p("time"));
        if (life.isEmpty() && loan.isEmpty()) return m("status", "false", "msg", "无信息");
        return m("status", "true", "msg", m("loan", loan, "life", life));
    }

    private Object billDetail(Req r) {
        Map<String, String> bill = own(r, b.store.bills);
        return bill == null ? m("status", "false", "msg", b.user(r) == null ? "请先登录" : "账单不存在") : m("status", "true", "msg", bill);
    }

    private Object deleteBill(Req r) {
        Map<String, String> bill = own(r, b.store.bills);
        if (bill == null) return m("status", "false", "msg", b.user(r) == null ? "请先登录" : "账单不存在");
        b.store.bills.remove(bill.get("id"));
        return m("status", "true", "msg", "删除成功");
    }

    private Object feedback(Req r) {
        Store.User u = b.user(r);
        if (u == null) return m("code", "1", "msg", "请先登录");
        String content = r.p("content", "feedback", "msg");
        if (content.isEmpty()) return m("code", "1", "msg", "请输入反馈内容");
        if (content.length() > 500) return m("code", "1", "msg", "反馈内容不能超过500字");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("uid", u.id);
        f.put("content", content);
        f.put("contact", r.p("contact", "phone"));
        f.put("add_time", Store.now());
        b.store.feedback.add(f);
        return m("code", "0", "msg", "提交成功，感谢您的反馈");
    }
}
