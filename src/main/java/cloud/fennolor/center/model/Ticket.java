/*
 * Holds one user's ticket counts, a full name and a referral code, and is marked with Parceler's
 * @Parcel so Ticket$$Parcelable can move it between Android components. The fields are
 * package-private so that wrapper, in the same package, reads and writes them directly rather than
 * through these accessors.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

/**
 * No constructor is declared, so the wrapper's read relies on the implicit no-argument one through
 * new Ticket().
 */
@Parcel
public class Ticket {
    //<editor-fold desc="Getter Setter">
    int total_tickets;
    String referral_code;
    String full_name;

    public int getTotal_tickets() {
        return total_tickets;
    }

    public void setTotal_tickets(int total_tickets) {
        this.total_tickets = total_tickets;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    int today_tickets;

    public int getToday_tickets() {
        return today_tickets;
    }

    public void setToday_tickets(int today_tickets) {
        this.today_tickets = today_tickets;
    }

    int profile_tickets;

    public int getProfile_tickets() {
        return profile_tickets;
    }

    public void setProfile_tickets(int profile_tickets) {
        this.profile_tickets = profile_tickets;
    }

    int referral_tickets;

    public int getReferral_tickets() {
        return referral_tickets;
    }

    public void setReferral_tickets(int referral_tickets) {
        this.referral_tickets = referral_tickets;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }
    //</editor-fold>
}
