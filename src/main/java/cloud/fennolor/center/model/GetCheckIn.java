/*
 * Holds a check-in result: today_reward, the user's my_points, and a weekly list of CheckIn
 * entries. GetCheckIn$$Parcelable accesses these package-visible fields directly.
 */
package cloud.fennolor.center.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GetCheckIn {

    int my_points;
    List<CheckIn> weekly;
    TodayReward today_reward;

    public GetCheckIn() {
    }

    public int getMy_points() {
        return my_points;
    }

    public void setMy_points(int my_points) {
        this.my_points = my_points;
    }

    /**
     * Unlike Feed.getSliders, this getter has no null guard, so callers get null when weekly was
     * never set.
     */
    public List<CheckIn> getWeekly() {
        return weekly;
    }

    public void setWeekly(List<CheckIn> weekly) {
        this.weekly = weekly;
    }

    public TodayReward getToday_reward() {
        return today_reward;
    }

    public void setToday_reward(TodayReward today_reward) {
        this.today_reward = today_reward;
    }
}
