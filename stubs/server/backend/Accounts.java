// Replacement of the app's backend for runs and tests: accounts on both sites (one user/token namespace). Captcha
// per session cookie, SMS codes kept per phone (no gateway: read them with Backend.smsCode), sign-up, log-in,
// password reset, the card site's member info with the user's own cards, and the identity upload.
package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static backend.Backend.m;

final class Accounts {
    static final String COOKIE = "sid";
    private static final String CAPTCHA_CHARS = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final Backend b;

    Accounts(Backend b) {
        this.b = b;
        b.route("/site/captcha", this::captcha);
        b.route("/site/check-captcha", this::checkCaptcha);
        b.route("/sms-api/get-code", this::sendSms);
        b.route("/sms-api/check-code", this::checkSms);
        b.route("/api/v1/sign-in/signup", this::signup);
        b.route("/api/v1/sign-in/login", this::login);
        b.route("/api/v1/sign-in/reset-password", this::resetPassword);
        b.route("/api/v1/exchangecash/getmemberinfo", this::memberInfo);
        b.route("/api/v1/exchangecash/upidcardinfo", this::uploadIdentity);
        b.route("/api/v1/exchangecash/idcardvalidate", this::recogniseIdentity);
    }

    /** With refresh: a new code for the session (cookie set when the request has none) and its hashes; else the PNG. */
    private Object captcha(Req r) {
        String sid = r.cookies.get(COOKIE);
        boolean refresh = r.params.containsKey("refresh");
        if (!refresh) {
            String code = b.store.captchaByImage.get(r.p("v"));
            if (code == null && sid != null) code = b.store.captchaBySession.get(sid);
            if (code != null) return Pages.captchaPng(code);
        }
        String setCookie = null;
        if (sid == null) {
            sid = Store.token(18);
            setCookie = COOKIE + "=" + sid + "; Path=/; HttpOnly";
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 5; i++) code.append(CAPTCHA_CHARS.charAt(Store.RANDOM.nextInt(CAPTCHA_CHARS.length())));
        String nonce = Store.token(9), c = code.toString();
        b.store.captchaBySession.put(sid, c);
        b.store.captchaByImage.put(nonce, c);
        Req.Reply out = refresh ? Req.Reply.json(m("hash1", String.valueOf(sum(c)), "hash2",
                String.valueOf(sum(c.toLowerCase())), "url", "/site/captcha?v=" + nonce)) : Pages.captchaPng(c);
        out.setCookie = setCookie;
        return out;
    }

    private static int sum(String s) {
        int n = 0;
        for (char c : s.toCharArray()) n += c;
        return n;
    }

    private String captchaError(Req r) {
        String sid = r.cookies.get(COOKIE), code = sid == null ? null : b.store.captchaBySession.get(sid);
        if (code == null) return "请先获取图形验证码";
        return code.equalsIgnoreCase(r.p("captcha")) ? null : "图形验证码错误";
    }

    private static Map<String, Object> status(String error, String okMsg) {
        String ok = error == null ? "true" : "false";
        return m("status", ok, "success", ok, "data", m("msg", error == null ? okMsg : error));
    }

    private Object checkCaptcha(Req r) {
        return status(captchaError(r), "验证通过");
    }

    /** type 1: registration (phone must be new); type 2: password reset (phone must be registered). */
    private Object sendSms(Req r) {
        String phone = r.p("mobile", "phone"), type = r.p("type").isEmpty() ? "1" : r.p("type");
        String error = !Backend.isPhone(phone) ? "手机号格式不正确" : captchaError(r);
        if (error == null && !type.equals("1") && !type.equals("2")) error = "验证码类型错误";
        if (error == null && type.equals("1") && b.store.usersByPhone.containsKey(phone)) error = "该手机号已注册";
        if (error == null && type.equals("2") && !b.store.usersByPhone.containsKey(phone)) error = "该手机号未注册";
        if (error == null) b.store.sms.put(phone, new Store.Sms(Store.digits(6), type));
        return status(error, "验证码已发送");
    }

    private String smsError(String phone, String code, String type) {
        Store.Sms s = b.store.sms.get(phone);
        if (code.isEmpty()) return "请输入短信验证码";
        return s != null && s.type.equals(type) && s.code.equals(code) ? null : "短信验证码错误";
    }

    private Object checkSms(Req r) {
        String phone = r.p("mobile", "phone", "username");
        return status(smsError(phone, r.p("code"), b.store.usersByPhone.containsKey(phone) ? "2" : "1"), "验证通过");
    }

    private static Map<String, Object> fail(String msg) {
        return m("success", "false", "status", "false", "data", m("msg", msg));
    }

    private Map<String, Object> session(Store.User u, String msg) {
        String token = Store.token(24);
        b.store.tokens.put(token, u.id);
        return m("success", "true", "status", "true", "data", m("id", u.id, "uid", u.id, "access_token", token,
                "access-token", token, "username", u.phone, "msg", msg));
    }

    private Object signup(Req r) {
        String phone = r.p("mobile", "phone", "username"), password = r.params.containsKey("password") ? r.params.get("password") : "";
        if (!Backend.isPhone(phone)) return fail("手机号格式不正确");
        if (b.store.usersByPhone.containsKey(phone)) return fail("该手机号已注册");
        if (password.length() < 6 || password.length() > 18) return fail("密码必须为6-18位");
        String error = smsError(phone, r.p("code"), "1");
        if (error != null) return fail(error);
        b.store.sms.remove(phone);
        Store.User u = new Store.User(b.store.newId(), phone);
        u.setPassword(password);
        b.store.usersById.put(u.id, u);
        b.store.usersByPhone.put(phone, u);
        return session(u, "注册成功");
    }

    private Object login(Req r) {
        String phone = r.p("identity", "mobile", "phone", "username");
        String password = r.params.containsKey("password") ? r.params.get("password") : "";
        if (!Backend.isPhone(phone)) return fail("手机号格式不正确");
        if (password.isEmpty()) return fail("密码不能为空");
        Store.User u = b.store.usersByPhone.get(phone);
        if (u == null || !u.checkPassword(password)) return fail("手机号或密码错误");
        return session(u, "登录成功");
    }

    /** Needs the type-2 SMS code; a repeated password, when sent, must match. Ends the user's sessions. */
    private Object resetPassword(Req r) {
        String phone = r.p("mobile", "phone", "username");
        String password = r.params.containsKey("password") ? r.params.get("password") : r.p("newpassword");
        String repeat = r.p("repassword", "password_repeat", "confirm_password", "password2");
        Store.User u = b.store.usersByPhone.get(phone);
        if (u == null) return fail(Backend.isPhone(phone) ? "该手机号未注册" : "手机号格式不正确");
        if (password.length() < 6 || password.length() > 18) return fail("密码必须为6-18位");
        if (!repeat.isEmpty() && !repeat.equals(password)) return fail("两次输入的密码不一致");
        String error = smsError(phone, r.p("code"), "2");
        if (error != null) return fail(error);
        b.store.sms.remove(phone);
        u.setPassword(password);
        for (Iterator<String> it = b.store.tokens.values().iterator(); it.hasNext(); ) if (it.next().equals(u.id)) it.remove();
        return m("success", "true", "status", "true", "code", "0", "data", m("msg", "密码重置成功"), "msg", "密码重置成功");
    }

    static Map<String, Object> cardJson(Req r, Store.Card c) {
        return m("id", c.id, "type", c.type, "bank_code", c.bankCode, "bank_name", c.bankName, "bank_num", c.num,
                "hidebank_num", c.hidden(), "weihao", c.tail(), "src", r.baseUrl() + "/img/icon/" + c.bankCode + ".png",
                "bigsrc", r.baseUrl() + "/img/card/" + c.bankCode + ".png");
    }

    static List<Object> cardsJson(Req r, List<Store.Card> cards) {
        List<Object> out = new ArrayList<>();
        for (Store.Card c : cards) out.add(cardJson(r, c));
        return out;
    }

    /** K7 and K17: always the full skeleton (several callers read it without checking code). */
    private Object memberInfo(Req r) {
        Store.User u = b.user(r);
        List<Store.Card> debit = u == null ? new ArrayList<>() : b.store.cardsOf(u.id, "2");
        List<Store.Card> credit = u == null ? new ArrayList<>() : b.store.cardsOf(u.id, "1");
        String name = u == null ? "" : u.realName;
        return m("code", u == null ? "1" : "0", "msg", u == null ? "请先登录" : "",
                "res", m("ifHasMemberInfoAuth", u != null && u.verified() ? "1" : "0",
                        "ifHasBankCard", debit.isEmpty() ? "0" : "1", "ifHasCreditCard", credit.isEmpty() ? "0" : "1",
                        "memberInfo", m("real_name", name, "phone", u == null ? "" : u.phone),
                        "memberBankCardList", cardsJson(r, debit), "memberCreditCardList", cardsJson(r, credit),
                        "real_name", name, "idcard", u == null ? "" : u.idcard,
                        "card_img", u == null ? "" : u.cardImg, "geren_img", u == null ? "" : u.gerenImg));
    }

    private static Map<String, Object> idReply(String code, String msg, Object res) {
        return m("success", "true", "data", res == null ? m("code", code, "msg", msg) : m("code", code, "msg", msg, "res", res));
    }

    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) s += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(s % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** K15: file [2] is the ID card's front (card_img), file [1] its back (geren_img); name and number checked. */
    private Object uploadIdentity(Req r) {
        Store.User u = b.user(r);
        if (u == null) return idReply("1", "请先登录", null);
        if (u.verified()) return idReply("1", "您已完成实名认证", null);
        byte[] front = r.files.get("UploadForm[imageFiles][2]"), back = r.files.get("UploadForm[imageFiles][1]");
        if (front == null || front.length == 0) return idReply("1", "请上传身份证正面照片", null);
        if (back == null || back.length == 0) return idReply("1", "请上传身份证反面照片", null);
        String name = r.p("name"), idcard = r.p("idcard").toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}|[A-Za-z][A-Za-z .]{1,39}")) return idReply("1", "请输入正确的姓名", null);
        if (!validIdCard(idcard)) return idReply("1", "身份证号码格式不正确", null);
        for (Store.User other : b.store.usersById.values())
            if (other != u && idcard.equals(other.idcard)) return idReply("1", "该身份证已被其他账号认证", null);
        u.realName = name;
        u.idcard = idcard;
        u.cardImg = Pages.keep(b, r, front);
        u.gerenImg = Pages.keep(b, r, back);
        return idReply("0", "实名认证成功", null);
    }

    /** K16: no OCR here; a verified user gets the name and number on file, anyone else is asked to type them. */
    private Object recogniseIdentity(Req r) {
        Store.User u = b.user(r);
        if (u == null) return idReply("1", "请先登录", null);
        if (r.files.isEmpty()) return idReply("1", "请上传身份证照片", null);
        if (!u.verified()) return idReply("1", "无法识别身份证，请手动输入", null);
        return idReply("0", "识别成功", m("name", u.realName, "id_card_number", u.idcard));
    }
}
