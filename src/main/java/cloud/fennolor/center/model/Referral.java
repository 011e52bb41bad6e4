/*
 * Holds two point counts, the user's points and a referral point value, marked @Parcel so
 * Referral$$Parcelable can copy them.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class Referral {

    /**
     * Package-private so Referral$$Parcelable can set them directly when reading.
     */
    int my_points;
    int referral_point;

    public int getMy_points() {
        return my_points;
    }

    public void setMy_points(int my_points) {
        this.my_points = my_points;
    }

    public int getReferral_point() {
        return referral_point;
    }

    public void setReferral_point(int referral_point) {
        this.referral_point = referral_point;
    }
}
