/*
 * Holds an avatar image url and its Thumb; the package-private fields are set directly by
 * Avatar$$Parcelable.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class Avatar {

    String url;
    Thumb thumb;

    public Avatar() {
    }

    public String getUrl() {
        return url;
    }

    public Thumb getThumb() {
        return thumb;
    }
}
