/*
 * Carries a Ticket across Android Parcels by writing and reading its six fields in one fixed
 * order. writeToParcel and CREATOR's createFromParcel each start a fresh IdentityCollection and
 * hand it to the static write and read. Those two methods share the collection so that an instance
 * seen twice within one pass is stored once and comes back as one object. read must consume values
 * in exactly the order write produces them.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Ticket$$Parcelable implements Parcelable, ParcelWrapper<Ticket> {

    private Ticket ticket;

    public Ticket$$Parcelable(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(ticket, parcel, flags, new IdentityCollection());
    }

    public static void write(Ticket ticket, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 when this Ticket has not yet been written in the current pass; otherwise
        // only its key goes into the parcel, and read resolves that key to the object it already
        // rebuilt.
        int key = identityCollection.getKey(ticket);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(ticket));
            // This order differs from Ticket's field declarations, and only its match with read
            // matters: swapping two int writes would silently mix up the counts.
            parcel.writeInt(ticket.total_tickets);
            parcel.writeString(ticket.full_name);
            parcel.writeInt(ticket.today_tickets);
            parcel.writeInt(ticket.referral_tickets);
            parcel.writeInt(ticket.profile_tickets);
            parcel.writeString(ticket.referral_code);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Ticket getParcel() {
        return ticket;
    }

    public static final Parcelable.Creator<Ticket$$Parcelable> CREATOR = new Parcelable.Creator<Ticket$$Parcelable>() {
        @Override
        public Ticket$$Parcelable createFromParcel(Parcel parcel) {
            return new Ticket$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Ticket$$Parcelable[] newArray(int size) {
            return new Ticket$$Parcelable[size];
        }
    };

    public static Ticket read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is still reserved means its object is still being built when it is met
            // again, which read cannot satisfy.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Ticket) identityCollection.get(identity);
        }

        int reservation = identityCollection.reserve();
        Ticket ticket = new Ticket();
        // Registering the empty Ticket under the reservation before its fields are read keeps the
        // key occupied, so any repeat of it during this read is caught as a loop.
        identityCollection.put(reservation, ticket);
        ticket.total_tickets = parcel.readInt();
        ticket.full_name = parcel.readString();
        ticket.today_tickets = parcel.readInt();
        ticket.referral_tickets = parcel.readInt();
        ticket.profile_tickets = parcel.readInt();
        ticket.referral_code = parcel.readString();
        identityCollection.put(identity, ticket);
        return ticket;
    }
}
