/*
 * Keeps gender and date of birth as strings; Profile$$Parcelable reads and writes these
 * package-private fields directly, in declaration order.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

/**
 * gender holds "0" or "1"; date_of_birth is "dd-MM-yyyy".
 */
@Parcel
public class Profile {

    String gender;
    String date_of_birth;

    public Profile() {
    }

    public String getGender() {
        return gender;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }
}
