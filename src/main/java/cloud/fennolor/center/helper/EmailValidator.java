/*
 * Tests whether a whole string matches Patterns.EMAIL_ADDRESS.
 */
package cloud.fennolor.center.helper;

import android.util.Patterns;

public class EmailValidator {

    public boolean validate(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
