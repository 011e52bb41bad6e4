/*
 * Copies a MyLuckyDraw into and out of an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read methods, which must visit the
 * fields in the same order: notes, ticket_amount, expired_at, lucky_draw, status. The nested
 * lucky_draw goes through LuckyDraw$$Parcelable with the same IdentityCollection, so an instance
 * met twice in one parcel is written once and afterwards referred to only by its index.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyLuckyDraw$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.MyLuckyDraw> {

    /**
     * Android finds this static CREATOR field by name to rebuild the wrapper, and each
     * createFromParcel call decodes with its own new IdentityCollection.
     */
    public static final Parcelable.Creator<MyLuckyDraw$$Parcelable> CREATOR = new Parcelable.Creator<MyLuckyDraw$$Parcelable>() {
        @Override
        public MyLuckyDraw$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new MyLuckyDraw$$Parcelable(MyLuckyDraw$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public MyLuckyDraw$$Parcelable[] newArray(int size) {
            return new MyLuckyDraw$$Parcelable[size];
        }
    };
    /**
     * The wrapped instance; getParcel hands back this same reference, not a copy.
     */
    private cloud.fennolor.center.model.MyLuckyDraw myLuckyDraw$$0;

    public MyLuckyDraw$$Parcelable(cloud.fennolor.center.model.MyLuckyDraw myLuckyDraw$$2) {
        myLuckyDraw$$0 = myLuckyDraw$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(myLuckyDraw$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(cloud.fennolor.center.model.MyLuckyDraw myLuckyDraw$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 for an object not yet written in this pass; any other value means it
        // is a repeat.
        int mapIndex$$1 = identityMap$$1.getKey(myLuckyDraw$$1);
        if (mapIndex$$1 != -1) {
            // A repeat writes only its index, so an instance that got index 3 earlier costs one
            // int here and read returns that same instance.
            parcel$$3.writeInt(mapIndex$$1);
        } else {
            // A new object's index is written before its fields, so read can tell a first
            // appearance from a back-reference; the field order below has to match read exactly.
            parcel$$3.writeInt(identityMap$$1.put(myLuckyDraw$$1));
            parcel$$3.writeString(myLuckyDraw$$1.notes);
            parcel$$3.writeInt(myLuckyDraw$$1.ticket_amount);
            parcel$$3.writeString(myLuckyDraw$$1.expired_at);
            cloud.fennolor.center.model.LuckyDraw$$Parcelable.write(myLuckyDraw$$1.lucky_draw, parcel$$3, flags, identityMap$$1);
            parcel$$3.writeInt(myLuckyDraw$$1.status);
        }
    }

    @Override
    public cloud.fennolor.center.model.MyLuckyDraw getParcel() {
        return myLuckyDraw$$0;
    }

    public static cloud.fennolor.center.model.MyLuckyDraw read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$2) {
        // This leading int is either the index of an object already decoded from this parcel or
        // the index of a new one whose fields follow.
        int mapIndex$$2 = parcel$$4.readInt();
        if (identityMap$$2.containsKey(mapIndex$$2)) {
            // A reserved index belongs to an object still being filled further up the call chain;
            // rather than return a half-built instance, read stops with this exception.
            if (identityMap$$2.isReserved(mapIndex$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (cloud.fennolor.center.model.MyLuckyDraw) identityMap$$2.get(mapIndex$$2);
            }
        } else {
            // The empty object is registered under a reserved slot before any field is read, so
            // nested reads that point back to it can see it.
            int mapIndex$$3 = identityMap$$2.reserve();
            cloud.fennolor.center.model.MyLuckyDraw myLuckyDraw$$3 = new cloud.fennolor.center.model.MyLuckyDraw();
            identityMap$$2.put(mapIndex$$3, myLuckyDraw$$3);
            myLuckyDraw$$3.notes = parcel$$4.readString();
            myLuckyDraw$$3.ticket_amount = parcel$$4.readInt();
            myLuckyDraw$$3.expired_at = parcel$$4.readString();
            // Nested reads share identityMap$$2, so a LuckyDraw already decoded earlier in this
            // parcel comes back as the same instance.
            myLuckyDraw$$3.lucky_draw = cloud.fennolor.center.model.LuckyDraw$$Parcelable.read(parcel$$4, identityMap$$2);
            myLuckyDraw$$3.status = parcel$$4.readInt();
            // Storing the finished object under the index the writer sent lets later
            // back-references in this parcel resolve to it.
            identityMap$$2.put(mapIndex$$2, myLuckyDraw$$3);
            return myLuckyDraw$$3;
        }
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }
}
