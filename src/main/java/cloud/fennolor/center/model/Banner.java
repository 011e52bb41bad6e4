/*
 * Data holder for one banner entry: a link string and a product_image Avatar. Gson and
 * Banner$$Parcelable use the package-visible fields directly.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class Banner {

    String link;
    Avatar product_image;

    public Banner() {
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Avatar getProduct_image() {
        return product_image;
    }

    public void setProduct_image(Avatar product_image) {
        this.product_image = product_image;
    }
}
