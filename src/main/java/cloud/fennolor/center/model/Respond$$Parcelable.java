/*
 * Carries a Respond, which holds only an int status, through an Android Parcel. The static write
 * puts an identity index and then the status, and read takes them back in that order, using the
 * IdentityCollection to return one shared instance when the same Respond appears twice.
 * writeToParcel and CREATOR each start a new collection, so a top-level write or read is
 * self-contained.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Respond$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Respond> {

    /**
     * CREATOR is the hook Android uses to rebuild a Respond$$Parcelable, each time with a fresh
     * IdentityCollection.
     */
    public static final Parcelable.Creator<Respond$$Parcelable> CREATOR = new Parcelable.Creator<Respond$$Parcelable>() {
        @Override
        public Respond$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Respond$$Parcelable(Respond$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Respond$$Parcelable[] newArray(int size) {
            return new Respond$$Parcelable[size];
        }
    };
    private cloud.fennolor.center.model.Respond respond$$0;

    public Respond$$Parcelable(cloud.fennolor.center.model.Respond respond$$2) {
        respond$$0 = respond$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(respond$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(cloud.fennolor.center.model.Respond respond$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 unless this exact instance was written earlier in the same pass.
        int mapIndex$$1 = identityMap$$1.getKey(respond$$1);
        if (mapIndex$$1 != -1) {
            // A repeat writes just the index, so two fields holding one Respond decode back to one
            // shared object.
            parcel$$3.writeInt(mapIndex$$1);
        } else {
            // For a new Respond the stream is its index followed by one int, the status.
            parcel$$3.writeInt(identityMap$$1.put(respond$$1));
            parcel$$3.writeInt(respond$$1.status);
        }
    }

    @Override
    public cloud.fennolor.center.model.Respond getParcel() {
        return respond$$0;
    }

    public static cloud.fennolor.center.model.Respond read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$2) {
        // An index already in the map means the rest of this Respond was written earlier.
        int mapIndex$$2 = parcel$$4.readInt();
        if (identityMap$$2.containsKey(mapIndex$$2)) {
            // A reserved slot marks an object whose read has started but not finished, and read
            // refuses to return it.
            if (identityMap$$2.isReserved(mapIndex$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (cloud.fennolor.center.model.Respond) identityMap$$2.get(mapIndex$$2);
            }
        } else {
            // Reserving and storing before reading keeps the same order as the wrappers with
            // nested objects, even though status is a plain int.
            int mapIndex$$3 = identityMap$$2.reserve();
            cloud.fennolor.center.model.Respond respond$$3 = new cloud.fennolor.center.model.Respond();
            identityMap$$2.put(mapIndex$$3, respond$$3);
            respond$$3.status = parcel$$4.readInt();
            // The writer's index now maps to the finished Respond for any later reference in this
            // parcel.
            identityMap$$2.put(mapIndex$$2, respond$$3);
            return respond$$3;
        }
    }

    /**
     * No file descriptors, so 0.
     */
    @Override
    public int describeContents() { return 0; }
}
