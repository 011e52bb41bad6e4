/*
 * Holds one lucky-draw entry: a ticket count, an expiry string, notes, a status code and the
 * LuckyDraw it belongs to. The @Parcel mark lets MyLuckyDraw$$Parcelable copy these fields in and
 * out of a Parcel.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class MyLuckyDraw {

    /**
     * MyLuckyDraw$$Parcelable reads and assigns these package-private fields directly, not through
     * the setters, so making them private would break it.
     */
    int ticket_amount;
    /**
     * Kept as raw text; nothing in this class parses or checks the date.
     */
    String expired_at;
    String notes;
    int status;
    /**
     * May be shared with other objects in the same parcel, since its wrapper deduplicates
     * instances by identity.
     */
    LuckyDraw lucky_draw;

    public int getTicket_amount() {
        return ticket_amount;
    }

    public void setTicket_amount(int ticket_amount) {
        this.ticket_amount = ticket_amount;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public LuckyDraw getLucky_draw() {
        return lucky_draw;
    }

    public void setLucky_draw(LuckyDraw lucky_draw) {
        this.lucky_draw = lucky_draw;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
