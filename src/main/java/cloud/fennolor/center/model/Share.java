package cloud.fennolor.center.model;

/**
 * A post to share for points. link is the post's address; valid is false once it has been shared.
 */
public class Share {

    int id;
    String link;
    int point;
    boolean valid;

    public Share() {
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int getPoint() {
        return point;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
