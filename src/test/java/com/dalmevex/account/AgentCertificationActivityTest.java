package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.AgentCertificationActivity;
import com.dalmevex.account.xapp.activity.PDFWebViewActivity;
import com.dalmevex.account.xapp.bean.PdfWebViewEven;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Agent certification: avatar, e-signature and the read agreement are required. */
public class AgentCertificationActivityTest extends AccountTestBase {

    @Test
    public void requiresAvatarSignatureAndAgreement() throws Exception {
        answer("/api-medical-insurance/v1/doctor/certificationDetail/7", "{}");
        AgentCertificationActivity activity = start(AgentCertificationActivity.class, intent(AgentCertificationActivity.class, null));
        request("/api-medical-insurance/v1/doctor/certificationDetail/7");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先上传头像", latestToast());
        activity.avatarUrl = "http://f/a.png";
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传电子签名", latestToast());
    }

    @Test
    public void agreementOpensItsPageAndSubmitSendsAll() throws Exception {
        answer("/api-medical-insurance/v1/doctor/certificationDetail/7",
                "{\"headImgUrl\":\"http://f/a.png\",\"electronicSignature\":\"http://f/s.png\",\"agreementTemplate\":\"[{\\\"name\\\":\\\"代理协议\\\",\\\"url\\\":\\\"http://f/p.pdf\\\"}]\"}");
        answer("/api-medical-insurance/v1/doctor/certification/7", "null");
        AgentCertificationActivity activity = start(AgentCertificationActivity.class, intent(AgentCertificationActivity.class, null));
        TextView protocol = activity.findViewById(R.id.tv_protocol_description);
        waitUntil(() -> protocol.getText().toString().contains("《代理协议》"));
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请阅读电子协议", latestToast());

        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        Intent page = started(activity);
        assertEquals(PDFWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost:18089/online-consultation/view/pdf?url=http://f/p.pdf", page.getStringExtra("h5"));

        PdfWebViewEven read = new PdfWebViewEven();
        read.setState(3);
        EventBus.getDefault().post(read);
        activity.findViewById(R.id.btn_submit).performClick();
        String body = request("/api-medical-insurance/v1/doctor/certification/7").getBody().readUtf8();
        assertTrue(body, body.contains("\"electronicSignature\":\"http://f/s.png\"") && body.contains("\"headImgUrl\":\"http://f/a.png\""));
        waitUntil(activity::isFinishing);
    }

    @Test
    public void removedSignatureIsRequiredAgain() throws Exception {
        answer("/api-medical-insurance/v1/doctor/certificationDetail/7",
                "{\"headImgUrl\":\"http://f/a.png\",\"electronicSignature\":\"http://f/s.png\"}");
        answer("/api-medical-insurance/v1/doctor/certification/7", "null");
        AgentCertificationActivity activity = start(AgentCertificationActivity.class, intent(AgentCertificationActivity.class, null));
        request("/api-medical-insurance/v1/doctor/certificationDetail/7");
        settle();
        row(activity.findViewById(R.id.ry_electronic), 0, 800).findViewById(R.id.img_close).performClick();
        PdfWebViewEven read = new PdfWebViewEven();
        read.setState(3);
        EventBus.getDefault().post(read);
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传电子签名", latestToast());
        assertEquals(0, count("/api-medical-insurance/v1/doctor/certification/7"));
    }
}
