/*
 * Signs in user 1 and saves an access and refresh token before each test; the tokens "at" and "rt"
 * reappear in URLs the questionnaire tests check, and body() reads a request's text.
 */
package io.nurse.account.workspace;

import com.raldenex.testing.ScreenTestBase;
import com.raldenex.user.TokenBean;
import com.raldenex.user.UserManager;

import org.junit.Before;

/** A signed-in, certified doctor before each test. */
public abstract class Base extends ScreenTestBase {
    @Before
    public void signIn() {
        signIn(1);
        TokenBean token = new TokenBean();
        token.access_token = "at";
        token.refresh_token = "rt";
        UserManager.saveToken(token);
    }

    protected String body(String pathPrefix) throws Exception {
        return request(pathPrefix).getBody().readUtf8();
    }
}
