/*
 * Checks that the certification-passed page, started without extras, closes when its finish row is
 * tapped.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertTrue;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.AuthenticationActivity;

import org.junit.Test;

/** The "certification passed" page closes on its button. */
public class AuthenticationActivityTest extends AccountTestBase {

    @Test
    public void closesOnFinish() {
        AuthenticationActivity activity = start(AuthenticationActivity.class, intent(AuthenticationActivity.class, null));
        // isFinishing turns true as soon as finish() is called, so the check needs no looper run
        // after the click.
        activity.findViewById(R.id.rl_finish).performClick();
        assertTrue(activity.isFinishing());
    }
}
