/*
 * Checks that the settings screen shows the installed version name. It also checks that confirming
 * logout in the dialog removes the session from the server and from Hawk, then starts the startup
 * screen as a new task with the old one cleared.
 */
package cloud.fennolor.center;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cloud.fennolor.center.activity.ActSetting;
import cloud.fennolor.center.activity.ActStartup;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rewardserver.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends JobTest {

    @Test
    public void showsVersionAndLogoutClearsSessionIntoNewTask() throws Exception {
        Account account = signIn("fb-settings");
        String token = account.token;
        ActSetting activity = start(ActSetting.class);
        // The version is read from the package manager, so the check follows whatever version the
        // build carries.
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) activity.findViewById(R.id.txt_version)).getText().toString());

        click(activity, R.id.btn_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView yes = dialog.findViewById(R.id.btn_action_1);
        assertEquals("Iya", yes.getText().toString());
        click(yes);

        // The old token no longer resolves to an account, so the logout reached the server.
        assertNull(server.byToken(token));
        assertNull(Hawk.get("auth_token"));
        assertNull(Hawk.get("new_user"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActStartup.class.getName(), next.getComponent().getClassName());
        // The flags are compared for equality, so no other flag may be set. NEW_TASK together with
        // CLEAR_TASK leaves no earlier screen to go back to.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
