/*
 * Walks the step-by-step registration screen for an account with no profile yet, filling each
 * step's field and tapping next, and setting the date of birth through the date picker dialog. One
 * test checks the profile stored on the server, the user saved under new_user, and the move to the
 * main screen. The other checks that a blank name and a malformed email each set an error on their
 * field and store nothing.
 */
package cloud.fennolor.center;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import cloud.fennolor.center.activity.ActMain;
import cloud.fennolor.center.activity.ActRegister;
import cloud.fennolor.center.model.User;
import cloud.fennolor.center.network.RestClient;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rewardserver.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationTest extends JobTest {

    @Test
    public void registersProfileAndOpensHome() throws Exception {
        Account account = newUser("fb-register");
        ActRegister activity = start(ActRegister.class);
        click(activity, R.id.btn_next);
        type(activity, R.id.field_name, "Budi Santoso");
        type(activity, R.id.field_email, "budi@mail.example");
        click(activity, R.id.btn_female);
        click(activity, R.id.btn_next);
        click(activity, R.id.field_dob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so month 2 is stored as 03 in the day-month-year
        // string checked below.
        picker.updateDate(1995, 2, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(activity, R.id.btn_next);

        assertEquals("Budi Santoso", account.fullName);
        assertEquals("budi@mail.example", account.email);
        // Tapping the female button sends gender as "1".
        assertEquals("1", account.gender);
        assertEquals("05-03-1995", account.dateOfBirth);
        User saved = Hawk.get("new_user");
        assertEquals("Budi Santoso", saved.getFull_name());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyNameAndInvalidEmailAreRefused() throws Exception {
        Account account = newUser("fb-refused");
        ActRegister activity = start(ActRegister.class);
        click(activity, R.id.btn_next);

        type(activity, R.id.field_name, "");
        EditText name = activity.findViewById(R.id.field_name);
        assertNotNull("still on the name step", name);
        // String.valueOf turns a missing error into "null", so the check fails with a readable
        // mismatch instead of a NullPointerException.
        assertEquals("Please enter your name", String.valueOf(name.getError()));

        type(activity, R.id.field_name, "Budi");
        type(activity, R.id.field_email, "budi@");
        EditText email = activity.findViewById(R.id.field_email);
        assertNotNull("still on the email step", email);
        assertEquals("Invalid email format", String.valueOf(email.getError()));
        // No profile field reached the server, so fullName is still null.
        assertNull(account.fullName);
    }

    /** Signs in a user with no profile yet, storing the session as ActStartup does. */
    private Account newUser(String fbToken) throws Exception {
        // Signs in through the REST client with the given token and stores the returned user and
        // its token in Hawk. It then returns the server account that token belongs to, so the test
        // can read what registration writes.
        User user = RestClient.getClient().submitFbToken(fbToken, "", -1, "", "", 1).execute().body();
        Hawk.put("new_user", user);
        Hawk.put("auth_token", user.getToken());
        return server.byToken(user.getToken());
    }

    /** Types into the step's field and taps its "next". */
    private static void type(ActRegister activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        // Filling the field and tapping next in one call means a refused value leaves the screen
        // on that step for the next call.
        click(activity, R.id.btn_next);
    }
}
