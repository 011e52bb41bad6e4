package cloud.fennolor.center.model;

import org.parceler.Parcel;

/**
 * Declares no fields; nothing reads one.
 */
@Parcel
public class TodayReward {

    public TodayReward() {
    }
}
