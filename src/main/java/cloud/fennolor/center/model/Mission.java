package cloud.fennolor.center.model;

/**
 * A video to watch for points; valid is false once it has been watched.
 */
public class Mission {

    int id;
    int point;
    boolean valid;

    public Mission() {
    }

    public int getId() {
        return id;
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
