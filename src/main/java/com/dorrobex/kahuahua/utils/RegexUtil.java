/*
 * Checks mainland mobile numbers. null gives false, and the whole string must match, so
 * "+8613812345678" fails.
 */
package com.dorrobex.kahuahua.utils;

import java.util.regex.Pattern;

/**
 * 正则校验.
 */
public class RegexUtil {
    /** 大陆手机号: 11 digits, 1 then 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
