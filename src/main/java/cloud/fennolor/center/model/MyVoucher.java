/*
 * Holds a voucher: expiry text, notes, a status code and the LuckyDraw it redeems. The @Parcel
 * mark lets MyVoucher$$Parcelable move its package-private fields through a Parcel.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class MyVoucher {

    /**
     * MyVoucher$$Parcelable assigns these fields directly in the same package, so they must stay
     * visible to it.
     */
    String expired_at;
    String notes;
    /**
     * Typed as LuckyDraw, which is why the wrapper delegates it to LuckyDraw$$Parcelable.
     */
    LuckyDraw redeem;
    int status;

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

    public LuckyDraw getRedeem() {
        return redeem;
    }

    public void setRedeem(LuckyDraw redeem) {
        this.redeem = redeem;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
