package cloud.fennolor.center.model;

import org.parceler.Parcel;

/**
 * selected is set on screen only. An option made from typed text carries that text as its id.
 */
@Parcel
public class Option {

    String id;
    String title;
    boolean selected;

    public Option() {
    }

    public Option(String text) {
        this.id = text;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
