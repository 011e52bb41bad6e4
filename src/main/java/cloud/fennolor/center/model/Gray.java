/*
 * Single-field holder for a url string, with a plain getter and setter.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class Gray {
    String url;

    public Gray() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
