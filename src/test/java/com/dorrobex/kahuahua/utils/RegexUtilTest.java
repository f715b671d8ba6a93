/*
 * Tests RegexUtil.checkPhone. Numbers of 11 digits such as 13800138000 and 19912345678 pass. These
 * fail: 10 or 12 digits, a second digit of 2, a leading 2, or a letter. A null input returns false
 * without throwing.
 */
package com.dorrobex.kahuahua.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegexUtilTest {

    @Test
    public void acceptsOnlyMainlandMobileNumbers() {
        assertTrue(RegexUtil.checkPhone("13800138000"));
        assertTrue(RegexUtil.checkPhone("19912345678"));

        assertFalse(RegexUtil.checkPhone("1380013800"));
        assertFalse(RegexUtil.checkPhone("138001380000"));
        // Eleven digits with a leading 1 are not enough: a second digit of 2 is refused.
        assertFalse(RegexUtil.checkPhone("12800138000"));
        assertFalse(RegexUtil.checkPhone("23800138000"));
        assertFalse(RegexUtil.checkPhone("1380013800a"));
        assertFalse(RegexUtil.checkPhone(null));
    }
}
