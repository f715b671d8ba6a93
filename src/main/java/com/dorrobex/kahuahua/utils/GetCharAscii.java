package com.dorrobex.kahuahua.utils;

/**
 * 图形验证码校验: the server's hash1/hash2 are the sums of the character codes of the captcha.
 */
public class GetCharAscii {

    public static int SumStrAscii(String str) {
        int sum = 0;
        for (int i = 0; i < str.length(); i++) {
            sum += str.charAt(i);
        }
        return sum;
    }
}
