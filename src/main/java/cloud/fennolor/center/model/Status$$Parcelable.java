/*
 * Sends a Status, a pair of counts, through an Android Parcel. The static write outputs an
 * identity index, then answers_count, then questions_count, and read takes them in that same
 * order, which is the reverse of the field order in Status. The IdentityCollection started by
 * writeToParcel or CREATOR lets a Status met twice in one parcel be written once and decoded as
 * one instance.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Status$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Status> {

    /**
     * Decoding through CREATOR always starts from an empty IdentityCollection.
     */
    public static final Parcelable.Creator<Status$$Parcelable> CREATOR = new Parcelable.Creator<Status$$Parcelable>() {
        @Override
        public Status$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Status$$Parcelable(Status$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Status$$Parcelable[] newArray(int size) {
            return new Status$$Parcelable[size];
        }
    };
    private cloud.fennolor.center.model.Status status$$0;

    public Status$$Parcelable(cloud.fennolor.center.model.Status status$$2) {
        status$$0 = status$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(status$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(cloud.fennolor.center.model.Status status$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // -1 means this Status has not been written yet in this pass.
        int mapIndex$$1 = identityMap$$1.getKey(status$$1);
        if (mapIndex$$1 != -1) {
            // A repeat is sent as its index only.
            parcel$$3.writeInt(mapIndex$$1);
        } else {
            // A new Status writes its index, then answers_count, then questions_count; with 4
            // answers and 7 questions the stream is the index, 4, 7.
            parcel$$3.writeInt(identityMap$$1.put(status$$1));
            // answers_count goes first even though questions_count is declared first; read mirrors
            // this, and changing only one side would swap the two counts.
            parcel$$3.writeInt(status$$1.answers_count);
            parcel$$3.writeInt(status$$1.questions_count);
        }
    }

    @Override
    public cloud.fennolor.center.model.Status getParcel() {
        return status$$0;
    }

    public static cloud.fennolor.center.model.Status read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$2) {
        // A known index returns the earlier Status, and an unknown one means two counts follow.
        int mapIndex$$2 = parcel$$4.readInt();
        if (identityMap$$2.containsKey(mapIndex$$2)) {
            // A reserved index means this Status is still being read higher up the call chain, so
            // read throws instead of returning an unfilled object.
            if (identityMap$$2.isReserved(mapIndex$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (cloud.fennolor.center.model.Status) identityMap$$2.get(mapIndex$$2);
            }
        } else {
            // The empty Status is reserved and stored before its counts are read.
            int mapIndex$$3 = identityMap$$2.reserve();
            cloud.fennolor.center.model.Status status$$3 = new cloud.fennolor.center.model.Status();
            identityMap$$2.put(mapIndex$$3, status$$3);
            // Read in write's order: answers_count first, then questions_count.
            status$$3.answers_count = parcel$$4.readInt();
            status$$3.questions_count = parcel$$4.readInt();
            // The writer's index now points at this instance for later references in the parcel.
            identityMap$$2.put(mapIndex$$2, status$$3);
            return status$$3;
        }
    }

    /**
     * The parcel holds no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }
}
