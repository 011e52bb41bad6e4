/*
 * Holds one url string, marked @Parcel so Thumb$$Parcelable can copy it.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class Thumb {
    /**
     * Package-private so Thumb$$Parcelable can set it directly when decoding.
     */
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
