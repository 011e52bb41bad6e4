/*
 * Holds a post's numeric type, an Avatar used as its banner and a link string. The @Parcel mark
 * lets Post$$Parcelable copy the fields directly.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class Post {

    /**
     * Package-private because Post$$Parcelable reads and sets these fields without calling the
     * accessors.
     */
    int post_type;
    Avatar banner_image;
    /**
     * Stored as plain text; no link format is checked here.
     */
    String linked_to;

    public Avatar getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(Avatar banner_image) {
        this.banner_image = banner_image;
    }

    public int getPost_type() {
        return post_type;
    }

    public void setPost_type(int post_type) {
        this.post_type = post_type;
    }

    public String getLinked_to() {
        return linked_to;
    }

    public void setLinked_to(String linked_to) {
        this.linked_to = linked_to;
    }
}
