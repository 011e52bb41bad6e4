package cloud.fennolor.center.model;

import org.parceler.Parcel;

/**
 * One day of the check-in week. date is "dd MMMM yyyy" in Indonesian; status 0, 1 (can check in),
 * 2 (checked in) or 3 (refused).
 */
@Parcel
public class CheckIn {

    String date;
    int point;
    int status;

    public CheckIn() {
    }

    public String getDate() {
        return date;
    }

    public int getPoint() {
        return point;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
