/*
 * Carries a WatchMission across Android Parcels as two ints, reward_point then my_points, using
 * the same identity scheme as the Ticket wrapper. writeToParcel and CREATOR each open a new
 * IdentityCollection and pass it to the static write or read. Repeated references are therefore
 * collapsed only within a single pass, and read must take values in the order write puts them.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WatchMission$$Parcelable implements Parcelable, ParcelWrapper<WatchMission> {

    private WatchMission watchMission;

    public WatchMission$$Parcelable(WatchMission watchMission) {
        this.watchMission = watchMission;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(watchMission, parcel, flags, new IdentityCollection());
    }

    public static void write(WatchMission watchMission, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result other than -1 means this instance was already written in the pass, so only its
        // key is emitted.
        int key = identityCollection.getKey(watchMission);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(watchMission));
            parcel.writeInt(watchMission.reward_point);
            parcel.writeInt(watchMission.my_points);
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the contents include no file descriptors.
        return 0;
    }

    @Override
    public WatchMission getParcel() {
        return watchMission;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<WatchMission$$Parcelable> CREATOR = new Parcelable.Creator<WatchMission$$Parcelable>() {
        @Override
        public WatchMission$$Parcelable createFromParcel(Parcel parcel) {
            return new WatchMission$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public WatchMission$$Parcelable[] newArray(int size) {
            return new WatchMission$$Parcelable[size];
        }
    };

    public static WatchMission read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (WatchMission) identityCollection.get(identity);
        }

        // The reservation occupies a key while fields are read, and meeting a still-reserved key
        // triggers the loop exception above.
        int reservation = identityCollection.reserve();
        WatchMission watchMission = new WatchMission();
        identityCollection.put(reservation, watchMission);
        watchMission.reward_point = parcel.readInt();
        watchMission.my_points = parcel.readInt();
        identityCollection.put(identity, watchMission);
        return watchMission;
    }
}
