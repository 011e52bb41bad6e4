/*
 * Holds one int status code, marked @Parcel so Respond$$Parcelable can copy it.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class Respond {

    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
