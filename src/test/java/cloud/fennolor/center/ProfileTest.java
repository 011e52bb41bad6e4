/*
 * Opens the profile tab of the main screen and checks the name and referral code shown. It then
 * taps each button in turn and reads back the intent that tap started. The checks cover the target
 * screen, the page extra for the two web pages, and a chooser for sharing.
 */
package cloud.fennolor.center;

import android.content.Intent;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActMain;
import cloud.fennolor.center.activity.ActProfile;
import cloud.fennolor.center.activity.ActSetting;
import cloud.fennolor.center.activity.ActWeb;

import org.junit.Test;

import rewardserver.Account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends JobTest {

    @Test
    public void showsNameAndCodeAndEachButtonOpensItsScreen() throws Exception {
        Account account = signIn("fb-profile");
        ActMain activity = start(ActMain.class);
        // Intents started while the main screen came up are cleared, so later
        // getNextStartedActivity calls return only those caused by button taps.
        shadowOf(activity).clearNextStartedActivities();
        click(activity, R.id.tab_profile);

        assertEquals("Rina Putri", ((TextView) activity.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(account.referralCode,
                ((TextView) activity.findViewById(R.id.txt_referral_code)).getText().toString());

        assertEquals(ActProfile.class.getName(), opened(activity, R.id.btn_profile).getComponent().getClassName());
        assertEquals(ActSetting.class.getName(), opened(activity, R.id.btn_setting).getComponent().getClassName());
        Intent faq = opened(activity, R.id.btn_faq);
        assertEquals(ActWeb.class.getName(), faq.getComponent().getClassName());
        // The page extra is read with a default of 0, so a missing extra fails this check instead
        // of passing by accident.
        assertEquals(15, faq.getIntExtra("page", 0));
        Intent partnership = opened(activity, R.id.btn_partnership);
        assertEquals(ActWeb.class.getName(), partnership.getComponent().getClassName());
        assertEquals(16, partnership.getIntExtra("page", 0));
        assertEquals(Intent.ACTION_CHOOSER, opened(activity, R.id.btn_share).getAction());
    }

    /**
     * Taps the button and pops the intent it started. Each call consumes one intent, so the
     * buttons are checked one at a time.
     */
    private static Intent opened(ActMain activity, int button) {
        click(activity, button);
        return shadowOf(activity).getNextStartedActivity();
    }
}
