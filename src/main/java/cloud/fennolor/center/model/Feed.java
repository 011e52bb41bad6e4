/*
 * Carries the numbers and flags of one home-feed response: point totals, a notification count,
 * status booleans, an app version string and a list of banners. Gson maps the annotated fields
 * from their snake_case JSON keys, and Feed$$Parcelable copies the same package-visible fields to
 * and from a Parcel. Only getSliders does more than pass a value through: it replaces a null list
 * with an empty one, so callers never receive null from it.
 */
package cloud.fennolor.center.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Feed {

    @SerializedName("banned_status")
    boolean bannedStatus;

    /**
     * The JSON key unlimited_mission_status feeds this boolean, while the integer next to it comes
     * from unlimited_mission_point.
     */
    @SerializedName("unlimited_mission_status")
    boolean unlimitedMission;

    @SerializedName("unlimited_mission_point")
    int unlimitedMissionPoint;

    @SerializedName("live_chat_status")
    boolean liveChatStatus;

    @SerializedName("check_in_valid")
    boolean checkInValid;

    @SerializedName("my_points")
    int myPoints;

    /**
     * The JSON key is plural (notifications_count), while the field and its accessors use the
     * singular form.
     */
    @SerializedName("notifications_count")
    int notificationCount;

    @SerializedName("achievement_point")
    int achievementPoint;

    @SerializedName("referral_point")
    int referralPoint;

    /**
     * Filled from mobile_app_version; it stays null when the key is absent.
     */
    @SerializedName("mobile_app_version")
    String version;

    /**
     * No annotation, so Gson uses the field name sliders as the JSON key.
     */
    ArrayList<Banner> sliders;

    public Feed() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    public int getReferralPoint() {
        return referralPoint;
    }

    public void setReferralPoint(int referralPoint) {
        this.referralPoint = referralPoint;
    }

    public boolean isLiveChatStatus() {
        return liveChatStatus;
    }

    public void setLiveChatStatus(boolean liveChatStatus) {
        this.liveChatStatus = liveChatStatus;
    }

    public boolean isBannedStatus() {
        return bannedStatus;
    }

    public void setBannedStatus(boolean bannedStatus) {
        this.bannedStatus = bannedStatus;
    }

    public int getMyPoints() {
        return myPoints;
    }

    public void setMyPoints(int myPoints) {
        this.myPoints = myPoints;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public boolean isCheckInValid() {
        return checkInValid;
    }

    public void setCheckInValid(boolean checkInValid) {
        this.checkInValid = checkInValid;
    }


    /**
     * A null list, whether from missing JSON, a parcel that carried -1 or setSliders(null), is
     * replaced by a new empty list that is kept in the field. Later calls and later parceling then
     * see that same list.
     */
    public ArrayList<Banner> getSliders() {
        if (sliders == null)
            sliders = new ArrayList<>();
        return sliders;
    }

    /**
     * Storing null is allowed, and the next getSliders call turns it into an empty list.
     */
    public void setSliders(ArrayList<Banner> sliders) {
        this.sliders = sliders;
    }

    public boolean isUnlimitedMission() {
        return unlimitedMission;
    }

    public void setUnlimitedMission(boolean unlimitedMission) {
        this.unlimitedMission = unlimitedMission;
    }

    public int getUnlimitedMissionPoint() {
        return unlimitedMissionPoint;
    }

    public void setUnlimitedMissionPoint(int unlimitedMissionPoint) {
        this.unlimitedMissionPoint = unlimitedMissionPoint;
    }

    public int getAchievementPoint() {
        return achievementPoint;
    }

    public void setAchievementPoint(int achievementPoint) {
        this.achievementPoint = achievementPoint;
    }
}
