// Replacement of the app's backend for runs and tests: everything it keeps, in memory only (users, tokens, captcha
// and SMS codes, cards, bills, orders, repay tasks, borrows, uploads), and its fixed catalogue (banks, VIP packages,
// home-page offers, contact data).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        final String id, phone;
        String salt, passwordHash, realName = "", idcard = "", cardImg = "", gerenImg = "";
        /** Id of the savings card bound on the loan site, or null. */
        String loanBankId;
        /** Personal info saved on the loan site (LoanSite.PERSON keys), empty until saved. */
        final Map<String, String> person = new HashMap<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        void setPassword(String password) {
            salt = token(8);
            passwordHash = sha256(salt + password);
        }

        boolean checkPassword(String password) {
            return passwordHash.equals(sha256(salt + password));
        }

        boolean verified() {
            return !idcard.isEmpty();
        }
    }

    static final class Card {
        final String id, uid, type, bankCode, bankName, num;

        /** type "1" = credit card, "2" = savings (debit) card, as delete-card names them. */
        Card(String id, String uid, String type, String bankCode, String bankName, String num) {
            this.id = id;
            this.uid = uid;
            this.type = type;
            this.bankCode = bankCode;
            this.bankName = bankName;
            this.num = num;
        }

        String hidden() {
            return num.substring(0, 4) + " **** **** " + num.substring(num.length() - 4);
        }

        String tail() {
            return num.substring(num.length() - 4);
        }
    }

    /** A sent SMS code: type "1" registration, "2" password reset. */
    static final class Sms {
        final String code, type;

        Sms(String code, String type) {
            this.code = code;
            this.type = type;
        }
    }

    final Map<String, User> usersById = new LinkedHashMap<>(), usersByPhone = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();            // token -> user id
    final Map<String, String> captchaBySession = new HashMap<>();  // session cookie value -> code
    final Map<String, String> captchaByImage = new HashMap<>();    // image nonce (the url's v) -> code
    final Map<String, Sms> sms = new HashMap<>();                  // phone -> last code sent
    final Map<String, Card> cards = new LinkedHashMap<>();
    /** Records kept as the JSON fields the app reads, each also holding "uid". */
    final Map<String, Map<String, String>> bills = new LinkedHashMap<>(), vipOrders = new LinkedHashMap<>(),
            cashOrders = new LinkedHashMap<>(), repayTasks = new LinkedHashMap<>(), borrows = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    private int nextId = 10001;

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    List<Card> cardsOf(String uid, String type) {
        List<Card> out = new ArrayList<>();
        for (Card c : cards.values()) if (c.uid.equals(uid) && c.type.equals(type)) out.add(c);
        return out;
    }

    static List<Map<String, String>> of(Map<String, Map<String, String>> records, String uid) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : records.values()) if (uid.equals(r.get("uid"))) out.add(r);
        return out;
    }

    /** URL-safe random text ([A-Za-z0-9_-]): the app puts tokens into URLs unencoded. */
    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- catalogue ----------------------------------------------------------------------------------------------

    /** Banks the card site supports: code, name, and card-number prefixes it recognises (prefix -> "1"/"2"). */
    static final String[][] BANKS = {
            {"ICBC", "工商银行", "622202:2,622208:2,625330:1"},
            {"ABC", "农业银行", "622848:2,622836:1"},
            {"BOC", "中国银行", "621661:2,625908:1"},
            {"CCB", "建设银行", "621700:2,436742:2,625362:1"},
            {"COMM", "交通银行", "622262:2,622258:1"},
            {"CMB", "招商银行", "622588:2,621483:2,622575:1"},
            {"CIB", "兴业银行", "622908:2,622909:1"},
            {"SPDB", "浦发银行", "622521:2,622276:1"},
    };

    static String[] bank(String code) {
        for (String[] b : BANKS) if (b[0].equalsIgnoreCase(code) || b[1].equals(code)) return b;
        return null;
    }

    /** {bank row, card type} for a card number by its prefix, or null when unknown. */
    static Object[] recognise(String num) {
        for (String[] b : BANKS)
            for (String bin : b[2].split(",")) {
                String[] kv = bin.split(":");
                if (num.startsWith(kv[0])) return new Object[]{b, kv[1]};
            }
        return null;
    }

    /** VIP packages: id, days, rate (%), price. */
    static final String[][] VIP = {{"1", "30", "0.45", "29.90"}, {"2", "90", "0.38", "69.00"}};
    /** Cash-out fee rate in percent, and its bounds in yuan. */
    static final String RATE = "0.60";
    static final int MIN_CASH = 100, MAX_CASH = 50000;
}
