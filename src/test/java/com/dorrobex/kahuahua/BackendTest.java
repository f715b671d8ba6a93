/*
 * Checks the backend replacement through the app's own OkGo requests. send runs a request on its
 * callbacks and pumps the main looper until either callback fills the result slot. It then parses
 * the body or rethrows the error. One test walks the sign-up chain (captcha, SMS code, register,
 * log-in, member info) and ties each step to the server's own records. The other checks the
 * failure replies for a wrong SMS code and an unknown user.
 */
package com.dorrobex.kahuahua;

import com.dorrobex.kahuahua.utils.HttpUrl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.Harness;
import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The backend replacement reached through the app's own URLs, OkGo and the proxy setting of the harness. */
public class BackendTest extends AppTestCase {
    /**
     * JUnit makes a new instance for each test method, so each test takes its own server from
     * Harness.
     */
    private final Backend server = Harness.fresh();

    /** Sends the request as the app does and answers the body its onSuccess gets. */
    private static JSONObject send(BaseRequest<?> request) throws Exception {
        // A one-element array lets the anonymous callback hand back either the body String or the
        // Exception.
        final Object[] out = new Object[1];
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                out[0] = s;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                out[0] = e;
            }
        });
        // The loop allows up to 1000 rounds of 10 ms, about 10 s. Idling the main looper each
        // round lets Robolectric run any callback that has been posted to it.
        for (int i = 0; i < 1000 && out[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        if (out[0] instanceof Exception) throw (Exception) out[0];
        return new JSONObject((String) out[0]);
    }

    /**
     * The arguments are read as key, value pairs: an odd count overruns the array, and a repeated
     * key keeps its last value.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    @Test
    public void signUpWithCaptchaAndSmsCodeThenLogInIssuesAWorkingToken() throws Exception {
        JSONObject captcha = send(OkGo.get(HttpUrl.KSEND_PHOTO_CODE).params(params("refresh", "1")));
        // The captcha request stored the session cookie in OkGo's jar. Its text up to the first
        // ';' is the name=value pair the server keys the captcha by.
        String cookie = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie().get(0).toString();
        String session = cookie.substring(0, cookie.indexOf(';')), code = server.captchaCode(session);
        // hash2 must be the sum of the character codes of the lowercased code. For example, "ab"
        // gives 97 + 98 = 195.
        int sum = 0;
        for (char c : code.toLowerCase().toCharArray()) sum += c;
        assertEquals(String.valueOf(sum), captcha.getString("hash2"));
        // The image is fetched with the same session cookie and must come back as a PNG.
        HttpURLConnection image = (HttpURLConnection) new URL(HttpUrl.KSEND_PHONE_CADES + captcha.getString("url")).openConnection();
        image.setRequestProperty("Cookie", session);
        assertEquals("image/png", image.getContentType());

        String phone = "13912345678";
        // Type "1" asks for the sign-up SMS code, and it is sent only with the correct captcha.
        JSONObject sms = send(OkGo.get(HttpUrl.KSEND_CODE).params(params("mobile", phone, "id", "2", "type", "1", "captcha", code)));
        assertEquals("true", sms.getString("status"));
        JSONObject signup = send(OkGo.post(HttpUrl.KURL_REGISTER).params(params("username", phone, "phone", phone,
                "code", server.smsCode(phone), "invitation_code", "", "id", "2", "password", "secret123")));
        assertEquals("true", signup.getString("success"));

        JSONObject login = send(OkGo.post(HttpUrl.KURL_LOGIN).params(params("identity", phone, "password", "secret123", "rememberMe", "1")));
        assertEquals("true", login.getString("success"));
        JSONObject data = login.getJSONObject("data");
        // The same id from sign-up and log-in shows both replies are about the same user.
        assertEquals(signup.getJSONObject("data").getString("id"), data.getString("id"));
        assertFalse(data.getString("msg").isEmpty());
        // The log-in token goes in the access-token query parameter; code "0" means the member
        // info was answered.
        JSONObject member = send(OkGo.post(HttpUrl.KURL_USERINFO + "?access-token=" + data.getString("access-token"))
                .params(params("uid", data.getString("id"))));
        assertEquals("0", member.getString("code"));
    }

    @Test
    public void refusedSignUpAndLogInAnswerTheFailureShape() throws Exception {
        // A fresh server has sent no SMS code, so "123456" is refused. The log-in then fails
        // because no user was created.
        JSONObject signup = send(OkGo.post(HttpUrl.KURL_REGISTER).params(params("username", "13912345678", "phone", "13912345678",
                "code", "123456", "invitation_code", "", "id", "2", "password", "secret123")));
        assertEquals("false", signup.getString("success"));
        assertEquals("短信验证码错误", signup.getJSONObject("data").getString("msg"));
        JSONObject login = send(OkGo.post(HttpUrl.KURL_LOGIN).params(params("identity", "13912345678", "password", "secret123", "rememberMe", "1")));
        assertEquals("false", login.getString("success"));
        assertEquals("手机号或密码错误", login.getJSONObject("data").getString("msg"));
    }
}
