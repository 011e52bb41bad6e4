package cloud.fennolor.center.model;

import org.parceler.Parcel;

/**
 * Two surveys are equal when their ids are, so a fresh copy from the server finds its place in a
 * cached list.
 */
@Parcel
public class Survey {

    int id;
    String title;
    int point;
    Status status;

    public Survey() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPoint() {
        return point;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Survey)) return false;
        return id == ((Survey) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
