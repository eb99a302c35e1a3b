/*
 * Covers doctor certification: the page loads the existing certificate urls for doctor 7, and
 * submit sends them back to the certification endpoint. Submit is refused while the qualification
 * certificate is missing, and the page closes after a successful submit.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.MyIntelligenceActivity;

import org.junit.Test;

/** Doctor certification: the required certificates, then the submit. */
public class MyIntelligenceActivityTest extends AccountTestBase {

    @Test
    public void refusesSubmitWithoutTheQualification() throws Exception {
        // An empty object means no certificates are loaded, so the qualification certificate is
        // still missing at submit.
        answer("/api-medical-insurance/v1/doctor/certificationDetail/7", "{}");
        MyIntelligenceActivity activity = start(MyIntelligenceActivity.class, intent(MyIntelligenceActivity.class, null));
        // Waits for the detail request so the submit happens after the empty detail has been asked
        // for.
        request("/api-medical-insurance/v1/doctor/certificationDetail/7");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传资格证", latestToast());
    }

    @Test
    public void submitsTheLoadedCertificates() throws Exception {
        answer("/api-medical-insurance/v1/doctor/certificationDetail/7",
                "{\"doctorQualificationCertificate\":\"http://f/q.png\",\"doctorLicense\":\"http://f/l.png\",\"doctorTitleCertificate\":\"http://f/t.png\"}");
        answer("/api-medical-insurance/v1/doctor/certification/7", "null");
        MyIntelligenceActivity activity = start(MyIntelligenceActivity.class, intent(MyIntelligenceActivity.class, null));
        // Submitting before the detail is applied would hit the missing-qualification check, so
        // the test waits for the field to be filled.
        waitUntil(() -> "http://f/q.png".equals(activity.qualificationUrl));
        activity.findViewById(R.id.btn_submit).performClick();
        String body = request("/api-medical-insurance/v1/doctor/certification/7").getBody().readUtf8();
        // Submit re-sends the loaded license and title certificate urls unchanged.
        assertTrue(body, body.contains("\"doctorLicense\":\"http://f/l.png\"") && body.contains("\"doctorTitleCertificate\":\"http://f/t.png\""));
        // The page closes only after the certification response arrives, so this is awaited rather
        // than asserted.
        waitUntil(activity::isFinishing);
    }
}
