package com.brilerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.base.CntvApplication;
import com.brilerio.stub.ApiStandIn;
import com.daldemex.module.entity.PayForEntity;
import com.daldemex.view.mine.DownLoadVoiceActivity;
import com.daldemex.view.pay.PayForActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Old screens opened the way their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() {
        ApiStandIn.stop();
    }

    @Before
    public void startOldModules() {
        CntvApplication.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsContactRowOpensTheContactPage() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.contact_layout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());

        Activity contact = Robolectric.buildActivity(ContactActivity.class, next).setup().get();
        assertEquals(contact.getString(R.string.contact_content),
                ((TextView) contact.findViewById(R.id.about_words_detail)).getText().toString());
    }

    @Test
    public void chatRoomDownloadButtonOpensTheAudioDownloads() {
        Activity chatRoom = Robolectric.buildActivity(ChatRoomActivity.class).setup().get();
        chatRoom.findViewById(R.id.xz_top_button).performClick();
        Intent next = shadowOf(chatRoom).getNextStartedActivity();
        while (next != null && !DownLoadVoiceActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(chatRoom).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void buyNowOpensThePaymentWithTheOrderSum() {
        PayForEntity order = new PayForEntity();
        order.setOrderId("o1");
        order.setOrderNo("n1");
        order.setAccount("12.5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayForActivity.class);
        intent.putExtra("entity", order);
        intent.setAction("immediatelyBuy");
        Activity pay = Robolectric.buildActivity(PayForActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("￥12.5", ((TextView) pay.findViewById(R.id.payfor_total)).getText().toString());
    }
}
