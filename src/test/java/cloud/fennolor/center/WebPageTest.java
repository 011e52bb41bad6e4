/*
 * Checks that two links open the in-app web screen at the expected address. The main screen's
 * banner forwards a link that must match one of the server's sliders. The settings rules button
 * loads the rules path under the API domain.
 */
package cloud.fennolor.center;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import cloud.fennolor.center.activity.ActMain;
import cloud.fennolor.center.activity.ActSetting;
import cloud.fennolor.center.activity.ActWeb;
import cloud.fennolor.center.network.ApiUrl;

import org.junit.Test;
import org.robolectric.Robolectric;

import rewardserver.Catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends JobTest {

    @Test
    public void bannerLinkLoads() throws Exception {
        signIn("fb-banner");
        ActMain activity = start(ActMain.class);
        // Drops activities started while the main screen came up, so the next one read is the
        // banner's.
        shadowOf(activity).clearNextStartedActivities();
        click(activity, R.id.img_banner);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        String link = intent.getStringExtra("forwarded_url");
        boolean served = false;
        // The link counts as served if it equals the server URL plus any slider's link; the
        // assertion message then names the link that failed.
        for (Catalogue.Slider s : server.catalogue.sliders) served |= link.equals(server.url() + s.link);
        assertTrue(link, served);
        assertEquals(link, loaded(intent));
    }

    @Test
    public void rulesPageLoads() throws Exception {
        signIn("fb-rules");
        ActSetting activity = start(ActSetting.class);
        click(activity, R.id.btn_rules);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApiUrl.DOMAIN + "rules", loaded(intent));
    }

    /** Opens ActWeb as started and returns the address its WebView loaded. */
    private static String loaded(Intent intent) {
        assertEquals(ActWeb.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so the WebView has been given
        // its address when it is read.
        Activity web = Robolectric.buildActivity(ActWeb.class, intent).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
