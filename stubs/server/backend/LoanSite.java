// Replacement of the app's backend for runs and tests: the loan site (HttpUrl.BaseUrl). User info, verification
// steps and completeness, personal info, the invitation text, binding a savings card for loans, borrows (apply,
// list, signing steps, repayment summary) and contact data. Nothing here grants credit or pays out a loan.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.m;

final class LoanSite {
    /** Daily fee in percent of the borrowed money; borrow bounds in yuan; allowed terms in days. */
    private static final String DAILY_FEE = "0.05";
    private static final int MIN_BORROW = 500, MAX_BORROW = 5000;
    private static final List<String> TERMS = java.util.Arrays.asList("7", "14", "30");
    /** The personal info a user edits (infoperson); name, ID number and phone come from the account. */
    private static final List<String> PERSON = java.util.Arrays.asList("city", "address", "term", "school", "marriage", "children", "chat");
    private final Backend b;

    LoanSite(Backend b) {
        this.b = b;
        b.route("/api/v1/member/getuserinfo", this::userInfo);
        b.route("/api/v1/memberinfo/infostep", this::infoStep);
        b.route("/api/v1/member/getziliao", r -> b.user(r) == null ? m("code", "1", "msg", "请先登录", "res", "0%")
                : m("code", "0", "msg", "", "res", (stepsDone(b.user(r)) + (b.user(r).person.isEmpty() ? 0 : 1)) * 25 + "%"));
        b.route("/api/v1/memberinfo/infoperson", this::person);
        b.route("/api/v1/member/promote", r -> b.user(r) == null ? m("code", "1", "msg", "请先登录", "res", "")
                : m("code", "0", "msg", "", "res", "邀请好友下载注册，注册时填写您的邀请码：" + b.user(r).phone));
        b.route("/api/v1/member/getbankinfo", this::bankInfo);
        b.route("/api/v1/member/bindbank", this::bindBank);
        b.route("/api/v1/memberinfo/unbundlingbank", this::unbindBank);
        b.route("/api/v1/member/getoneborrow", this::borrow);
        b.route("/api/v1/member/getloanlist", this::borrows);
        b.route("/api/v1/repay/getpaybefore", this::payBefore);
        b.route("/api/v1/memberinfo/getsignstep", this::signStep);
        b.route("/api/v1/memberinfo/updatesignpro", this::updateSignStep);
        b.route("/api/v1/notauthentication/getxcbase", r -> m("code", "0", "msg", "",
                "res", m("phone", "4000000000", "qq1", "800000001", "qq2", "800000002", "weixin", "kahuahua_service")));
    }

    private Object userInfo(Req r) {
        Store.User u = b.user(r);
        return m("code", u == null ? "1" : "0", "msg", u == null ? "请先登录" : "",
                "res", m("real_name", u == null ? "" : u.realName, "user_name", u == null ? "" : u.phone, "credit_limit", ""));
    }

    /** Verification steps in the order the app walks them: identity, phone, personal info, credit. */
    private static int stepsDone(Store.User u) {
        return u.verified() ? 1 : 0; // only the identity step has an endpoint here (the card site's upidcardinfo)
    }

    /**
     * cnt is the step the "me" tab opens next (1 identity, 2 carrier, 3 financial info, 4 credit; any other value opens
     * the personal info and the overview). Only the identity step can be taken here; the carrier, financial and credit
     * checks need providers this server lacks, so they hold no one back: a verified user is done (5).
     */
    private Object infoStep(Req r) {
        Store.User u = b.user(r);
        if (u == null) return m("code", "1", "msg", "请先登录", "cnt", "1");
        int done = stepsDone(u);
        return m("code", "0", "msg", "", "cnt", done > 0 ? "5" : "1", "steps", m("info_img", done > 0 ? "1" : "0",
                "credit_check", "0", "info_person", u.person.isEmpty() ? "0" : "1", "credit_validate", "0"));
    }

    /**
     * URL_INFOPERSON and URL_UPINFODATA share this path: a request carrying PERSON fields saves them (all seven, none
     * empty), and both answer the info on file.
     */
    private Object person(Req r) {
        Store.User u = b.user(r);
        if (u == null) return m("code", "1", "msg", "请先登录", "res", m());
        boolean save = false;
        for (String k : PERSON) save |= r.params.containsKey(k);
        if (save) for (String k : PERSON) if (r.p(k).isEmpty()) return m("code", "1", "msg", "请完善个人信息", "res", personOf(u));
        if (save) for (String k : PERSON) u.person.put(k, r.p(k));
        return m("code", "0", "msg", save ? "保存成功" : "", "res", personOf(u));
    }

    private static Map<String, Object> personOf(Store.User u) {
        Map<String, Object> res = m("real_name", u.realName, "idcard", u.idcard, "phone", u.phone);
        for (String k : PERSON) res.put(k, u.person.getOrDefault(k, ""));
        return res;
    }

    /** status "0" unbound (the card shown is the one bindbank would bind), else bound; code "200" when a card shows. */
    private Object bankInfo(Req r) {
        Store.User u = b.user(r);
        if (u == null) return m("status", "0", "code", "1", "msg", "请先登录");
        Store.Card c = u.loanBankId != null ? b.store.cards.get(u.loanBankId) : null;
        boolean bound = c != null;
        if (c == null && !b.store.cardsOf(u.id, "2").isEmpty()) c = b.store.cardsOf(u.id, "2").get(0);
        if (c == null) return m("status", "0", "code", "0", "msg", "请先添加银行卡");
        return m("status", bound ? "1" : "0", "code", "200", "msg", "", "bank_name", c.bankName, "bank_num", c.num,
                "weihao", c.tail(), "pic", r.baseUrl() + "/img/icon/" + c.bankCode + ".png");
    }

    private Object bindBank(Req r) {
        Store.User u = b.user(r);
        if (u == null) return m("code", "1", "msg", "请先登录");
        if (u.loanBankId != null) return m("code", "1", "msg", "已绑定银行卡");
        if (!u.verified()) return m("code", "2", "msg", "请先完成实名认证");
        List<Store.Card> debit = b.store.cardsOf(u.id, "2");
        if (debit.isEmpty()) return m("code", "2", "msg", "请先添加银行卡");
        u.loanBankId = debit.get(0).id;
        return m("code", "0", "msg", "绑定成功");
    }

    private Object unbindBank(Req r) {
        Store.User u = b.user(r);
        if (u == null) return m("code", "1", "msg", "请先登录");
        if (u.loanBankId == null) return m("code", "1", "msg", "尚未绑定银行卡");
        for (Map<String, String> x : Store.of(b.store.borrows, u.id)) // a borrow still before its confirmation does not hold the card
            if (!"3".equals(x.get("borrow_status")) && Integer.parseInt(x.get("sign_step")) >= 3)
                return m("code", "1", "msg", "您有未结清的借款，暂不能解绑");
        u.loanBankId = null;
        return m("code", "0", "msg", "解绑成功");
    }

    /** Applies for a loan of money (MIN..MAX, whole hundreds) over days; it then waits for signing. */
    private Object borrow(Req r) {
        Store.User u = b.user(r);
        if (u == null) return m("code", "1", "msg", "请先登录");
        String error = !u.verified() ? "请先完成实名认证" : null; // the receiving card is bound after applying (before confirming)
        int money = r.p("money", "borrow_money").matches("\\d{1,7}") ? Integer.parseInt(r.p("money", "borrow_money")) : -1;
        if (error == null && (money < MIN_BORROW || money > MAX_BORROW || money % 100 != 0))
            error = "借款金额须为" + MIN_BORROW + "-" + MAX_BORROW + "元的整百数";
        String days = r.p("days", "qixian");
        if (error == null && !TERMS.contains(days)) error = "借款期限须为" + String.join("/", TERMS) + "天";
        if (error == null) for (Map<String, String> x : Store.of(b.store.borrows, u.id))
            if (!"3".equals(x.get("borrow_status"))) error = "您有未完成的借款";
        if (error != null) return m("code", "1", "msg", error);
        BigDecimal principal = new BigDecimal(money);
        BigDecimal each = principal.multiply(new BigDecimal(DAILY_FEE)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        BigDecimal all = each.multiply(new BigDecimal(days));
        long now = System.currentTimeMillis();
        Map<String, String> x = new LinkedHashMap<>();
        x.put("id", b.store.newId());
        x.put("bid", x.get("id"));
        x.put("uid", u.id);
        x.put("borrow_uid", u.id);
        x.put("borrow_money", principal.toPlainString());
        x.put("shenhe_money", principal.toPlainString());
        x.put("get_money", principal.toPlainString());
        x.put("each_fee", each.toPlainString());
        x.put("all_fee", all.toPlainString());
        x.put("repay_money", principal.add(all).toPlainString());
        x.put("days", days);
        x.put("qixian", days);
        x.put("shenhe_duration", days);
        x.put("add_time", String.valueOf(now / 1000));
        x.put("addtime", Store.now());
        x.put("pay_date", "");
        x.put("death_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(now + Long.parseLong(days) * 86400000L)));
        x.put("yihuan", "0");
        x.put("borrow_status", "0"); // 0 signing, 1 under review (after the last signing step), 3 settled
        x.put("sign_step", "1");
        b.store.borrows.put(x.get("id"), x);
        return m("code", "0", "msg", "申请成功", "res", x);
    }

    private Object borrows(Req r) {
        Store.User u = b.user(r);
        List<Map<String, String>> list = new ArrayList<>();
        if (u != null) for (Map<String, String> x : Store.of(b.store.borrows, u.id)) list.add(0, x);
        return m("code", u == null ? "1" : "0", "msg", u == null ? "请先登录" : "", "res", list);
    }

    private Map<String, String> own(Req r) {
        Store.User u = b.user(r);
        Map<String, String> x = b.store.borrows.get(r.p("bid"));
        return u != null && x != null && u.id.equals(x.get("uid")) ? x : null;
    }

    private Object notFound(Req r) {
        return m("code", "1", "msg", b.user(r) == null ? "请先登录" : "借款记录不存在", "res", m());
    }

    private Object payBefore(Req r) {
        Map<String, String> x = own(r);
        return x == null ? notFound(r) : m("code", "0", "msg", "", "res", m("borrow_money", x.get("borrow_money"),
                "get_money", x.get("get_money"), "repay_money", x.get("repay_money"), "days", x.get("days"),
                "all_fee", x.get("all_fee"), "each_fee", x.get("each_fee")));
    }

    private Object signStep(Req r) {
        Map<String, String> x = own(r);
        return x == null ? notFound(r) : m("code", "0", "msg", "", "res", m("step", x.get("sign_step")));
    }

    /** Signing moves forward only, up to step 5, which sends the borrow to review; step 3 confirms the loan. */
    private Object updateSignStep(Req r) {
        Map<String, String> x = own(r);
        if (x == null) return notFound(r);
        int step = r.p("step").matches("[1-5]") ? Integer.parseInt(r.p("step")) : -1, now = Integer.parseInt(x.get("sign_step"));
        if (!"0".equals(x.get("borrow_status"))) return m("code", "1", "msg", "该借款已签约");
        if (step < now) return m("code", "1", "msg", "签约步骤有误");
        if (step >= 3 && b.user(r).loanBankId == null) return m("code", "1", "msg", "请先绑定银行卡"); // confirming needs the receiving card
        x.put("sign_step", String.valueOf(step));
        if (step == 5) x.put("borrow_status", "1");
        return m("code", "0", "msg", "更新成功");
    }
}
