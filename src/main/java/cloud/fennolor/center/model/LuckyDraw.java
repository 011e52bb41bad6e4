/*
 * Holds one draw's fields with getters only. The fields are package-private, so
 * LuckyDraw$$Parcelable in the same package reads and assigns them directly. A field added here is
 * carried through a Parcel only once that wrapper writes and reads it in the same slot.
 */
package cloud.fennolor.center.model;

import java.util.List;

import org.parceler.Parcel;

/**
 * A lucky draw or a voucher. end_date is "d-M-yyyy"; the descriptions are HTML.
 */
@Parcel
public class LuckyDraw {

    int id;
    String title;
    int ticket_cost;
    int stock;
    String end_date;
    String user_description;
    String winner_description;
    Avatar full_image;
    Avatar square_image;
    List<Content> contents;

    public LuckyDraw() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTicket_cost() {
        return ticket_cost;
    }

    public int getStock() {
        return stock;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getUser_description() {
        return user_description;
    }

    public String getWinner_description() {
        return winner_description;
    }

    public Avatar getFull_image() {
        return full_image;
    }

    public Avatar getSquare_image() {
        return square_image;
    }

    public List<Content> getContents() {
        return contents;
    }
}
