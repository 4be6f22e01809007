/*
 * Each test starts with a fresh local server from TestSupport, the start data, a newly created
 * account and a logged-in session, and tearDown stops the server. getUser turns the asynchronous
 * ApiClient call into a waiting one that the tests share. Tests look for the login screen through
 * TestSupport.next, which gives the next started intent or null once the wait runs out.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import app.callback.HttpCallback;
import app.config.LoginCache;
import app.network.HttpManager;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.account.login.LoginActivity;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/** Requests go out with the token and signature TokenManager makes; the session's expiry rules. */
@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest {
    /**
     * The account created in setUp and used to log in; the last personal-data test compares the
     * cached fingerprint with this phone.
     */
    static final String PHONE = "13900139000", PASSWORD = "secret123";
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        server.accounts.createAccount(PHONE, PASSWORD);
        TestSupport.logIn(server, PHONE, PASSWORD);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    private String getUser() throws InterruptedException {
        String[] answer = new String[1];
        ApiClient.getInstance().getUser(new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors come back as text with an "error: " prefix, so a test can compare them
                // like a response.
                answer[0] = "error: " + e.getMessage();
            }
        });
        // Polls up to 400 times at 20 ms, about 8 seconds, letting queued work run, and returns
        // null if neither callback fired.
        for (int i = 0; i < 400 && answer[0] == null; i++) TestSupport.idle(20);
        return answer[0];
    }

    @Test
    public void aSignedRequestIsAcceptedAndATamperedOneSendsTheUserToLogIn() throws Exception {
        RequestConfig config = new RequestConfig.RequestConfigBuilder(
                ApiClient.getInstance().getUserBaseUrl() + "api/v1/user").setSign(true).build();
        // The headers are made by TokenManager directly and sent with the raw OkHttp client, so
        // the server checks the signature without ApiClient's request path.
        Map<String, String> headers = TokenManager.buildHeaders(config, true, "GET", false);
        Headers.Builder sent = new Headers.Builder();
        headers.forEach((name, value) -> {
            // Null header values are skipped because OkHttp's Headers.Builder rejects them.
            if (value != null) sent.add(name, value);
        });
        Request signed = new Request.Builder().url(config.url).headers(sent.build()).build();
        try (Response response = HttpManager.getInstance().getOkHttpClient().newCall(signed).execute()) {
            assertEquals(200, response.code());
        }
        // Same headers with an added query parameter, so they no longer fit the URL. The server
        // must answer 401, and that 401, seen by the shared client, must start the login screen.
        Request tampered = signed.newBuilder().url(config.url + "?uid=1").build();
        try (Response response = HttpManager.getInstance().getOkHttpClient().newCall(tampered).execute()) {
            assertEquals(401, response.code());
        }
        Intent next = TestSupport.next(5000);
        assertNotNull(next);
        assertEquals("com.evriro.juzhenmeiti.ui.account.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void anAccessTokenAboutToExpireIsRefreshedBeforeTheRequest() throws Exception {
        String before = (String) LoginCache.get("x-access-token", "");
        // exp is set 30 s ahead so the token counts as about to expire; the request must first
        // fetch a new access token, so the cached token must differ afterwards.
        LoginCache.put("exp", System.currentTimeMillis() + 30_000L);
        String answer = getUser();
        assertTrue(answer, answer.contains("\"errcode\":0"));
        assertNotEquals(before, LoginCache.get("x-access-token", ""));
    }

    @Test
    public void anExpiredRefreshTokenSendsTheUserToLogIn() throws Exception {
        // re_exp one second in the past: getUser must end in the token error text, and the login
        // screen must start.
        LoginCache.put("re_exp", System.currentTimeMillis() - 1000L);
        assertEquals("error: token失效", getUser());
        Intent next = TestSupport.next(5000);
        assertNotNull(next);
        assertEquals("com.evriro.juzhenmeiti.ui.account.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void theEncryptedPersonalDataOfTheLoginIsDecrypted() {
        // cachePayInfo keeps the phone that only the decrypted PersonalData carries
        assertEquals(PHONE + "&" + LoginCache.get("uid", "") + "&yjapp", LoginCache.get("payFingerprint", ""));
    }

    /**
     * The server ends the session while three requests are out: each refused request sends the user to log in, and
     * the system hands every such start to the login screen already started (its launch mode): one login screen.
     */
    @Test
    public void aBurstOfRefusedRequestsLeavesOneLoginScreen() throws Exception {
        // Dropping every server session makes all three requests that follow be refused.
        server.sessionsByToken.clear();
        HttpCallback ignored = new HttpCallback() {
            @Override public void onResponse(String response, int id) {}
            @Override public void onError(Call call, Exception e, int id) {}
        };
        for (int i = 0; i < 3; i++) ApiClient.getInstance().getUser(ignored);
        Intent next = TestSupport.next(5000);
        assertNotNull(next);
        // Every intent that starts within two seconds of the previous one must be for
        // LoginActivity; the loop ends when none arrives.
        for (; next != null; next = TestSupport.next(2000)) {
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        // The number of intents is not counted; having a single screen rests on this launch mode.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, TestSupport.launchMode(LoginActivity.class));
    }
}
