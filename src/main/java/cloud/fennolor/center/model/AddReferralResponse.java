/*
 * Holds the two point totals returned for a referral; Gson fills each field from the JSON key
 * named in its annotation, and the getters and setters pass the values through unchanged.
 */
package cloud.fennolor.center.model;

import com.google.gson.annotations.SerializedName;

public class AddReferralResponse {

    @SerializedName("my_points")
    int myPoints;

    @SerializedName("referral_point")
    int referralPoint;

    public int getMyPoints() {
        return myPoints;
    }

    public void setMyPoints(int myPoints) {
        this.myPoints = myPoints;
    }

    public int getReferralPoint() {
        return referralPoint;
    }

    public void setReferralPoint(int referralPoint) {
        this.referralPoint = referralPoint;
    }
}
