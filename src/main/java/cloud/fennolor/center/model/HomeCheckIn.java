/*
 * Holds whether a check-in is valid and the points attached to it. HomeCheckIn$$Parcelable
 * accesses these package-visible fields directly.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class HomeCheckIn {

    boolean valid;
    int point;

    public HomeCheckIn() {
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
