/*
 * Puts a Referral through an Android Parcel as two ints, my_points then referral_point, after an
 * identity index. writeToParcel and CREATOR each start a fresh IdentityCollection and call the
 * static write and read, which also record the object so a Referral reached twice in one parcel is
 * written once. For a new Referral with my_points 10 and referral_point 5, the stream is its index
 * followed by 10 and 5.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Referral$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Referral> {

    /**
     * Each decode through CREATOR gets its own IdentityCollection, so indexes from different
     * parcels never mix.
     */
    public static final Parcelable.Creator<Referral$$Parcelable> CREATOR = new Parcelable.Creator<Referral$$Parcelable>() {
        @Override
        public Referral$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Referral$$Parcelable(Referral$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Referral$$Parcelable[] newArray(int size) {
            return new Referral$$Parcelable[size];
        }
    };
    private cloud.fennolor.center.model.Referral referral$$0;

    public Referral$$Parcelable(cloud.fennolor.center.model.Referral referral$$2) {
        referral$$0 = referral$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(referral$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(cloud.fennolor.center.model.Referral referral$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // -1 from getKey marks a Referral not yet written in this pass.
        int mapIndex$$1 = identityMap$$1.getKey(referral$$1);
        if (mapIndex$$1 != -1) {
            // A repeat is reduced to its earlier index.
            parcel$$3.writeInt(mapIndex$$1);
        } else {
            // The new index goes first; read uses it to tell whether the two ints follow.
            parcel$$3.writeInt(identityMap$$1.put(referral$$1));
            // my_points comes before referral_point; read takes them in the same order, and
            // swapping one side only would swap the two values.
            parcel$$3.writeInt(referral$$1.my_points);
            parcel$$3.writeInt(referral$$1.referral_point);
        }
    }

    @Override
    public cloud.fennolor.center.model.Referral getParcel() {
        return referral$$0;
    }

    public static cloud.fennolor.center.model.Referral read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$2) {
        // A known index means the object was already decoded and is returned as is; an unknown one
        // means two ints follow.
        int mapIndex$$2 = parcel$$4.readInt();
        if (identityMap$$2.containsKey(mapIndex$$2)) {
            // A reserved slot means the object is still being built further up the call chain, so
            // read stops with an exception.
            if (identityMap$$2.isReserved(mapIndex$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (cloud.fennolor.center.model.Referral) identityMap$$2.get(mapIndex$$2);
            }
        } else {
            // The empty Referral is reserved and stored before its ints are read, the same order
            // the other wrappers use.
            int mapIndex$$3 = identityMap$$2.reserve();
            cloud.fennolor.center.model.Referral referral$$3 = new cloud.fennolor.center.model.Referral();
            identityMap$$2.put(mapIndex$$3, referral$$3);
            referral$$3.my_points = parcel$$4.readInt();
            referral$$3.referral_point = parcel$$4.readInt();
            // Filed under the writer's index so later references to it in this parcel return this
            // instance.
            identityMap$$2.put(mapIndex$$2, referral$$3);
            return referral$$3;
        }
    }

    /**
     * The flag mask is 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() { return 0; }
}
