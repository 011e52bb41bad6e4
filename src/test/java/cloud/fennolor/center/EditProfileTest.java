/*
 * Checks the profile screen against the server. It opens with the gender and birth date signIn
 * stored, shown as Female and 15 August 1990. Choosing Male saves "0", a picked date is saved as
 * dd-MM-yyyy and shown in readable form, and the editor's done action saves the name. Empty names
 * and names under three characters are refused with a toast and keep the stored name. The field
 * drops digits and dashes as they are typed.
 */
package cloud.fennolor.center;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import cloud.fennolor.center.activity.ActProfile;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rewardserver.Account;

import static org.junit.Assert.assertEquals;

public class EditProfileTest extends JobTest {

    @Test
    public void savesNameGenderAndBirthDate() throws Exception {
        Account account = signIn("fb-edit");
        ActProfile activity = start(ActProfile.class);
        assertEquals("Female", text(activity, R.id.field_gender));
        assertEquals("15 August 1990", text(activity, R.id.field_dob));

        click(activity, R.id.field_gender);
        Dialog gender = ShadowDialog.getLatestDialog();
        click(gender.findViewById(R.id.btn_male));
        click(gender.findViewById(R.id.btn_action_2));
        // Male is stored as "0"; signIn's "1" showed as Female.
        assertEquals("0", account.gender);
        assertEquals("Male", text(activity, R.id.field_gender));

        click(activity, R.id.field_dob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months in updateDate are zero-based, so 0 is January, and the server receives
        // 05-01-1992.
        picker.updateDate(1992, 0, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("05-01-1992", account.dateOfBirth);
        assertEquals("5 January 1992", text(activity, R.id.field_dob));

        saveName(activity, "Budi Santoso");
        assertEquals("Budi Santoso", account.fullName);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nameRulesRefuseEmptyShortAndNonLetters() throws Exception {
        Account account = signIn("fb-name-rules");
        ActProfile activity = start(ActProfile.class);

        saveName(activity, "");
        assertEquals("Please enter your name!", ShadowToast.getTextOfLatestToast());
        saveName(activity, "Bu");
        assertEquals("Minimum length is 3 characters", ShadowToast.getTextOfLatestToast());
        assertEquals("Rina Putri", account.fullName);

        EditText name = activity.findViewById(R.id.field_name);
        name.setText("Rina");
        name.append("7");
        name.append("-");
        assertEquals("Rina", name.getText().toString());
    }

    private static void saveName(ActProfile activity, String name) {
        EditText field = activity.findViewById(R.id.field_name);
        field.setText(name);
        // 6 is EditorInfo.IME_ACTION_DONE, the action the screen saves the name on.
        field.onEditorAction(6);
        settle();
    }

    private static String text(ActProfile activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
