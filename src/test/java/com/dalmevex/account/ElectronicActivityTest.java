/*
 * Checks that saving an empty signature pad is refused with a toast.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.ElectronicActivity;

import org.junit.Test;

/** The e-signature pad refuses an empty signature. */
public class ElectronicActivityTest extends AccountTestBase {

    @Test
    public void saveNeedsASignature() {
        ElectronicActivity activity = start(ElectronicActivity.class, intent(ElectronicActivity.class, null));
        // Nothing has been drawn on the pad, so save must stop at the prompt.
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请先签名", latestToast());
    }
}
