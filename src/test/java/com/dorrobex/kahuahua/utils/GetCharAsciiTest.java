package com.dorrobex.kahuahua.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class GetCharAsciiTest {

    @Test
    public void typedCaptchaMatchesTheServersHashOnlyWhenRight() {
        // the server's reply for the captcha "aB3x": hash1 = Σ codes of "aB3x", hash2 of "ab3x"
        String hash1 = "334";
        String hash2 = "366";
        // the screens lower-case what was typed before summing
        String right = String.valueOf(GetCharAscii.SumStrAscii("AB3X".toLowerCase()));
        String wrong = String.valueOf(GetCharAscii.SumStrAscii("ab3y"));

        assertEquals(hash2, right);
        assertNotEquals(hash1, wrong);
        assertNotEquals(hash2, wrong);
    }
}
