package cloud.fennolor.center.model;

import org.parceler.Parcel;

/**
 * One titled section of a lucky draw's details; description is HTML.
 */
@Parcel
public class Content {

    String title;
    String description;

    public Content() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
