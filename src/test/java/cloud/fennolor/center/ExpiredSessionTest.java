/*
 * Checks that an unauthorized answer signs the user out. With the account's server-side token
 * cleared after signIn, opening home or the survey screen must remove auth_token and new_user from
 * Hawk. It must also start the startup screen as a new task with the old stack cleared.
 */
package cloud.fennolor.center;

import android.app.Activity;
import android.content.Intent;

import cloud.fennolor.center.activity.ActMain;
import cloud.fennolor.center.activity.ActStartup;
import cloud.fennolor.center.activity.ActSurvey;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ExpiredSessionTest extends JobTest {

    @Test
    public void unauthorizedOnHomeReturnsToStartup() throws Exception {
        // Hawk still holds the token from signIn, but the server account no longer carries it.
        signIn("fb-expired-home").token = null;
        assertBackAtStartup(start(ActMain.class));
    }

    @Test
    public void unauthorizedOnAScreenReturnsToStartup() throws Exception {
        signIn("fb-expired-survey").token = null;
        assertBackAtStartup(start(ActSurvey.class));
    }

    private static void assertBackAtStartup(Activity activity) {
        assertNull(Hawk.get("auth_token"));
        assertNull(Hawk.get("new_user"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActStartup.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
