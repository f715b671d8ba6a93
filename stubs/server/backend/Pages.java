// Replacement of the app's backend for runs and tests: what the app's web views and image loaders fetch. HTML pages
// (agreements, help, about, explanations, strategy articles, partner offers), the captcha PNG drawn with java.awt
// from the session's code, placeholder images for banks, cards and offers, and uploaded files served back by URL.
package backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pages {
    /** Strategy articles of the home page: title, summary, text. */
    static final String[][] ARTICLES = {
            {"信用卡提额攻略", "养卡三个月，额度翻一番", "按时全额还款、保持适度消费频率、多类型商户消费，是银行评估提额的主要依据。"},
            {"信用卡免息期怎么算", "最长56天免息的秘密", "免息期从消费入账日算到到期还款日，账单日后第一天消费可享最长免息期。"},
            {"如何避免逾期", "设置还款提醒，守护征信", "在到期还款日前完成还款，或设置自动还款，避免产生逾期记录。"},
    };
    private static final String[][] STATIC = {
            {"/agreement/userregistprotocol", "用户注册协议", "欢迎注册。注册即表示您同意按本协议使用本服务，并对账号下的全部行为负责。我们依法保护您的个人信息。"},
            {"/home/registeragreement", "注册协议", "注册即表示您同意按本协议使用卡片管理与收款服务，妥善保管账号与密码，并对账号下的全部行为负责。"},
            {"/agreement/newjiekuan", "借款协议", "借款人按约定的金额、期限和费用借款，并于到期日前足额还款。"},
            {"/agreement/newjujian", "举荐函", "本函用于向合作机构举荐借款人。"},
            {"/home/shoukuanexplain", "收款说明", "信用卡收款：从本人信用卡付款，扣除手续费（费率" + Store.RATE + "%）后到账本人储蓄卡。单笔" + Store.MIN_CASH + "-" + Store.MAX_CASH + "元。"},
            {"/home/buyvipinstrc", "购买说明", "VIP会员在有效期内享受更低的信用卡收款费率。会员自支付成功之日起生效。"},
            {"/home/index", "帮助中心", "常见问题：如何注册、如何添加银行卡、如何收款与代还。如有疑问请联系客服 400-000-0000。"},
            {"/home/aboutus", "关于我们", "我们提供信用卡管理、记账、收款与代还服务。客服电话 400-000-0000。"},
    };
    private final Backend b;

    Pages(Backend b) {
        this.b = b;
        for (final String[] p : STATIC) b.route(p[0], r -> page(p[1], "<p>" + p[2] + "</p>"));
        b.route("/agreement/newdaikou", this::debitAuthorisation);
        b.prefix("/article/", r -> {
            String n = r.path.substring("/article/".length());
            if (!n.matches("\\d+") || Integer.parseInt(n) < 1 || Integer.parseInt(n) > ARTICLES.length) return null;
            String[] a = ARTICLES[Integer.parseInt(n) - 1];
            return page(a[0], "<h3>" + a[1] + "</h3><p>" + a[2] + "</p>");
        });
        b.prefix("/partner/", this::partner);
        b.prefix("/img/", this::placeholder);
        b.prefix("/uploads/", r -> {
            byte[] file = b.store.uploads.get(r.path.substring("/uploads/".length()));
            return file == null ? null : new Req.Reply(r.path.endsWith(".png") ? "image/png" : "image/jpeg", file);
        });
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Req.Reply page(String title, String body) {
        return Req.Reply.html("<!DOCTYPE html><html><head><meta charset=utf-8><meta name=viewport content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px}td{padding:4px 8px}"
                + ".err{color:#c00}button{width:100%;padding:12px;background:#3a7afe;color:#fff;border:0}</style></head>"
                + "<body><h2>" + esc(title) + "</h2>" + body + "</body></html>");
    }

    /** A two-column table from label, value pairs (values escaped). */
    static String rows(String... kv) {
        StringBuilder s = new StringBuilder("<table>");
        for (int i = 0; i < kv.length; i += 2) s.append("<tr><td>").append(esc(kv[i])).append("</td><td>").append(esc(kv[i + 1])).append("</td></tr>");
        return s.append("</table>").toString();
    }

    /** Posts confirm=1 back to the page's own URL (its query keeps the order's fields). */
    static String confirmForm(String label) {
        return "<form method=post><input type=hidden name=confirm value=1><button type=submit>" + esc(label) + "</button></form>";
    }

    /** 委托扣款授权书 for user uid and borrow bid: names the holder and the bound card, masked. */
    private Object debitAuthorisation(Req r) {
        Store.User u = b.store.usersById.get(r.p("uid"));
        if (u == null) return page("委托扣款授权书", "<p class=err>用户不存在</p>");
        Store.Card c = u.loanBankId == null ? null : b.store.cards.get(u.loanBankId);
        Map<String, String> x = b.store.borrows.get(r.p("bid"));
        String name = u.realName.isEmpty() ? "" : u.realName.charAt(0) + "**";
        return page("委托扣款授权书", rows("授权人", name, "扣款银行卡", c == null ? "未绑定" : c.bankName + "(尾号" + c.tail() + ")",
                "借款金额", x == null || !u.id.equals(x.get("uid")) ? "-" : x.get("repay_money") + "元")
                + "<p>本人授权出借方在借款到期日从上述银行卡扣收应还款项。</p>");
    }

    private Object partner(Req r) {
        String[] parts = r.path.split("/"); // "", "partner", kind, id
        if (parts.length != 4) return null;
        if (parts[2].equals("bank") && Store.bank(parts[3]) != null)
            return page(Store.bank(parts[3])[1] + "信用卡申请", "<p>请在银行官方渠道完成信用卡申请。</p>");
        if (parts[2].equals("loan") && parts[3].matches("[sb][12]"))
            return page("借款产品", "<p>请在合作机构的官方渠道完成申请，按时还款，理性借贷。</p>");
        return null;
    }

    static Req.Reply png(BufferedImage im) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            return new Req.Reply("image/png", out.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The captcha code on a noisy background, each character a little turned. */
    static Req.Reply captchaPng(String code) {
        BufferedImage im = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F4F8));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(Store.RANDOM.nextInt(0xFFFFFF)).brighter());
            g.drawLine(Store.RANDOM.nextInt(120), Store.RANDOM.nextInt(44), Store.RANDOM.nextInt(120), Store.RANDOM.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(Store.RANDOM.nextInt(0x80), Store.RANDOM.nextInt(0x80), Store.RANDOM.nextInt(0x80)));
            double turn = (Store.RANDOM.nextDouble() - 0.5) * 0.5;
            int x = 8 + i * 22, y = 32;
            g.rotate(turn, x, y);
            g.drawString(String.valueOf(code.charAt(i)), x, y);
            g.rotate(-turn, x, y);
        }
        g.dispose();
        return png(im);
    }

    /** /img/{icon,logo,card,adv}/NAME.png: a coloured placeholder labelled NAME, sized for its use. */
    private Object placeholder(Req r) {
        String[] parts = r.path.split("/");
        if (parts.length != 4 || !parts[3].matches("[A-Za-z0-9_-]{1,20}\\.png")) return null;
        int[] size = parts[2].equals("icon") ? new int[]{96, 96} : parts[2].equals("logo") ? new int[]{160, 160}
                : parts[2].equals("card") ? new int[]{640, 400} : parts[2].equals("adv") ? new int[]{720, 240} : null;
        if (size == null) return null;
        String label = parts[3].substring(0, parts[3].length() - 4);
        BufferedImage im = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((label.hashCode() & 0xFF) / 255f, 0.55f, 0.85f));
        g.fillRoundRect(0, 0, size[0], size[1], size[1] / 6, size[1] / 6);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size[1] / 4));
        g.drawString(label.toUpperCase(), size[0] / 10, size[1] * 3 / 5);
        g.dispose();
        return png(im);
    }

    /** Keeps an uploaded image and answers its absolute URL on the request's host. */
    static String keep(Backend b, Req r, byte[] file) {
        boolean png = file.length > 4 && (file[0] & 0xFF) == 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
        String name = Store.token(12) + (png ? ".png" : ".jpg");
        b.store.uploads.put(name, file);
        return r.baseUrl() + "/uploads/" + name;
    }
}
