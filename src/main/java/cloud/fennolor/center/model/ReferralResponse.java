/*
 * Receives a referral reply from JSON through Gson: the user's own code, the referrer's code,
 * point and target counts, and whether the referral was claimed. Each @SerializedName maps a
 * snake_case JSON key onto a camelCase field.
 */
package cloud.fennolor.center.model;

import com.google.gson.annotations.SerializedName;

public class ReferralResponse {
    /**
     * Gson matches the key in the annotation, so renaming the Java field does not change the JSON
     * it reads, but changing the annotation does.
     */
    @SerializedName("referral_code")
    String referralCode;
    @SerializedName("referral_point")
    int referralPoint;
    @SerializedName("achievement_target")
    int achievementTarget;
    @SerializedName("achievement_point")
    int achievementPoint;
    /**
     * Taken as sent; nothing here works it out from achievementTarget and achievementPoint.
     */
    @SerializedName("remaining_achievement_target")
    int remainingAchievementTarget;
    @SerializedName("referrer_code")
    String referrerCode;
    /**
     * A reply without this key leaves it false, just as missing int keys leave 0 and missing
     * strings leave null.
     */
    @SerializedName("referral_claimed")
    boolean referralClaimed;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public int getReferralPoint() {
        return referralPoint;
    }

    public void setReferralPoint(int referralPoint) {
        this.referralPoint = referralPoint;
    }

    public int getAchievementTarget() {
        return achievementTarget;
    }

    public void setAchievementTarget(int achievementTarget) {
        this.achievementTarget = achievementTarget;
    }

    public int getAchievementPoint() {
        return achievementPoint;
    }

    public void setAchievementPoint(int achievementPoint) {
        this.achievementPoint = achievementPoint;
    }

    public int getRemainingAchievementTarget() {
        return remainingAchievementTarget;
    }

    public void setRemainingAchievementTarget(int remainingAchievementTarget) {
        this.remainingAchievementTarget = remainingAchievementTarget;
    }

    public String getReferrerCode() {
        return referrerCode;
    }

    public void setReferrerCode(String referrerCode) {
        this.referrerCode = referrerCode;
    }

    /**
     * Named with "is" because the field is a boolean.
     */
    public boolean isReferralClaimed() {
        return referralClaimed;
    }

    public void setReferralClaimed(boolean referralClaimed) {
        this.referralClaimed = referralClaimed;
    }
}
