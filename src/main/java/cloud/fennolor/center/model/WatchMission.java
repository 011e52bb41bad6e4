/*
 * Plain model with two point counts; the fields are package-private so its Parceler wrapper reads
 * and writes them directly and creates it through the implicit no-argument constructor.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class WatchMission {

    //<editor-fold desc="Getter Setter">

    int my_points;

    public int getMy_points() {
        return my_points;
    }

    public void setMy_points(int my_points) {
        this.my_points = my_points;
    }

    int reward_point;

    public int getReward_point() {
        return reward_point;
    }

    public void setReward_point(int reward_point) {
        this.reward_point = reward_point;
    }

    //</editor-fold>
}
