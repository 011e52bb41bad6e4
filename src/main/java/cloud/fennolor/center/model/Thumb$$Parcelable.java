/*
 * Moves a Thumb, which holds one url string, through an Android Parcel. The static write sends an
 * identity index followed by the url, and read takes them back in that order. The
 * IdentityCollection, started by writeToParcel or CREATOR or passed in by an outer wrapper, makes
 * a Thumb met twice in one parcel decode as one shared instance.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Thumb$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Thumb> {

    /**
     * CREATOR rebuilds the wrapper with a fresh IdentityCollection for each decode.
     */
    public static final Parcelable.Creator<Thumb$$Parcelable> CREATOR = new Parcelable.Creator<Thumb$$Parcelable>() {
        @Override
        public Thumb$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Thumb$$Parcelable(Thumb$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Thumb$$Parcelable[] newArray(int size) {
            return new Thumb$$Parcelable[size];
        }
    };
    private cloud.fennolor.center.model.Thumb thumb$$0;

    public Thumb$$Parcelable(cloud.fennolor.center.model.Thumb thumb$$2) {
        thumb$$0 = thumb$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(thumb$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(cloud.fennolor.center.model.Thumb thumb$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // -1 from getKey marks a Thumb not yet written in this pass.
        int mapIndex$$1 = identityMap$$1.getKey(thumb$$1);
        if (mapIndex$$1 != -1) {
            // For a repeat only the index is written, and read maps it back to the same Thumb.
            parcel$$3.writeInt(mapIndex$$1);
        } else {
            // A new Thumb is sent as its index followed by the url string.
            parcel$$3.writeInt(identityMap$$1.put(thumb$$1));
            parcel$$3.writeString(thumb$$1.url);
        }
    }

    @Override
    public cloud.fennolor.center.model.Thumb getParcel() {
        return thumb$$0;
    }

    public static cloud.fennolor.center.model.Thumb read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$2) {
        // A known index returns the earlier Thumb, and an unknown one means a url string follows.
        int mapIndex$$2 = parcel$$4.readInt();
        if (identityMap$$2.containsKey(mapIndex$$2)) {
            // A reserved index is one whose object is still being read, so it cannot be returned.
            if (identityMap$$2.isReserved(mapIndex$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (cloud.fennolor.center.model.Thumb) identityMap$$2.get(mapIndex$$2);
            }
        } else {
            // The empty Thumb is reserved and stored before its url is read, the same order used
            // by every wrapper here.
            int mapIndex$$3 = identityMap$$2.reserve();
            cloud.fennolor.center.model.Thumb thumb$$3 = new cloud.fennolor.center.model.Thumb();
            identityMap$$2.put(mapIndex$$3, thumb$$3);
            thumb$$3.url = parcel$$4.readString();
            // Filed under the writer's index for any later reference in this parcel.
            identityMap$$2.put(mapIndex$$2, thumb$$3);
            return thumb$$3;
        }
    }

    /**
     * The flag mask is 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() { return 0; }
}
