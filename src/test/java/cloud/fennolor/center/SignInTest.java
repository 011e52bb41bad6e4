/*
 * Drives sign-in from the startup screen against the test rewards server and checks where each
 * user is sent. A new account goes to registration. A stored session goes straight to the main
 * screen. A returning account whose server profile has a gender and birth date also goes straight
 * to the main screen.
 */
package cloud.fennolor.center;

import android.content.Intent;

import cloud.fennolor.center.activity.ActMain;
import cloud.fennolor.center.activity.ActRegister;
import cloud.fennolor.center.activity.ActStartup;
import cloud.fennolor.center.model.User;
import cloud.fennolor.center.network.RestClient;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rewardserver.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends JobTest {

    @Test
    public void newUserSignsInAndGoesToRegistration() {
        ActStartup activity = start(ActStartup.class);
        click(activity, R.id.btn_sign_in);

        User user = Hawk.get("new_user");
        assertNotNull(user);
        // The token saved in Hawk must map to a server account, and the user stored under new_user
        // must carry that account's referral code.
        Account account = server.byToken(Hawk.<String>get("auth_token"));
        assertEquals(account.referralCode, user.getReferral_code());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActRegister.class.getName(), next.getComponent().getClassName());
        // Startup must close itself once it hands over to registration.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedSessionGoesStraightHome() throws Exception {
        signIn("fb-returning");
        ActStartup activity = start(ActStartup.class);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void returningUserWithFullProfileGoesHome() throws Exception {
        // Sets account_id to returning before the direct token call; the final check expects the
        // later sign-in tap to give this same user's token.
        RuntimeEnvironment.getApplication().getSharedPreferences("facebook_standin", 0).edit()
                .putString("account_id", "returning").commit();
        User user = RestClient.getClient().submitFbToken("fb-standin-returning", "", -1, "", "", 1).execute().body();
        Account account = server.byToken(user.getToken());
        // Filling gender and birth date on the server account completes the profile, which this
        // test expects to skip registration.
        account.gender = "0";
        account.dateOfBirth = "01-02-1988";

        ActStartup activity = start(ActStartup.class);
        click(activity, R.id.btn_sign_in);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());
        assertEquals(user.getToken(), Hawk.get("auth_token"));
    }
}
