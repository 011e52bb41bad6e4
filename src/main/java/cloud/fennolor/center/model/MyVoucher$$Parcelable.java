/*
 * Moves a MyVoucher through an Android Parcel. A wrapper instance holds the voucher for
 * writeToParcel, while CREATOR decodes a new one via the static read. The static write and read
 * keep one fixed order: notes, redeem, expired_at, status. redeem is a LuckyDraw, so it goes
 * through LuckyDraw$$Parcelable with the shared IdentityCollection, and an instance reached twice
 * is written only once.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyVoucher$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.MyVoucher> {

    /**
     * Each decode starts with an empty IdentityCollection, so back-references never cross between
     * parcels.
     */
    public static final Parcelable.Creator<MyVoucher$$Parcelable> CREATOR = new Parcelable.Creator<MyVoucher$$Parcelable>() {
        @Override
        public MyVoucher$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new MyVoucher$$Parcelable(MyVoucher$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public MyVoucher$$Parcelable[] newArray(int size) {
            return new MyVoucher$$Parcelable[size];
        }
    };
    private cloud.fennolor.center.model.MyVoucher myVoucher$$0;

    public MyVoucher$$Parcelable(cloud.fennolor.center.model.MyVoucher myVoucher$$2) {
        myVoucher$$0 = myVoucher$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(myVoucher$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(cloud.fennolor.center.model.MyVoucher myVoucher$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // -1 means this voucher has not been written yet in the current pass.
        int mapIndex$$1 = identityMap$$1.getKey(myVoucher$$1);
        if (mapIndex$$1 != -1) {
            // For a voucher seen before, the index alone stands for the whole object.
            parcel$$3.writeInt(mapIndex$$1);
        } else {
            // put assigns and returns a fresh index; writing it first is what read relies on to
            // tell a new voucher from a repeat.
            parcel$$3.writeInt(identityMap$$1.put(myVoucher$$1));
            parcel$$3.writeString(myVoucher$$1.notes);
            // redeem sits second in the stream, between notes and expired_at; read takes it from
            // the same position, and moving it on one side only would shift every later field.
            cloud.fennolor.center.model.LuckyDraw$$Parcelable.write(myVoucher$$1.redeem, parcel$$3, flags, identityMap$$1);
            parcel$$3.writeString(myVoucher$$1.expired_at);
            parcel$$3.writeInt(myVoucher$$1.status);
        }
    }

    @Override
    public cloud.fennolor.center.model.MyVoucher getParcel() {
        return myVoucher$$0;
    }

    public static cloud.fennolor.center.model.MyVoucher read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$2) {
        // Index first: a known one returns an earlier instance, and an unknown one means the
        // fields follow.
        int mapIndex$$2 = parcel$$4.readInt();
        if (identityMap$$2.containsKey(mapIndex$$2)) {
            // Hitting a slot that is still reserved means a voucher is being asked for while its
            // own fields are being read, so decoding cannot finish.
            if (identityMap$$2.isReserved(mapIndex$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (cloud.fennolor.center.model.MyVoucher) identityMap$$2.get(mapIndex$$2);
            }
        } else {
            // Reserving and filling the slot before reading fields lets a nested LuckyDraw that
            // points back here find this voucher.
            int mapIndex$$3 = identityMap$$2.reserve();
            cloud.fennolor.center.model.MyVoucher myVoucher$$3 = new cloud.fennolor.center.model.MyVoucher();
            identityMap$$2.put(mapIndex$$3, myVoucher$$3);
            myVoucher$$3.notes = parcel$$4.readString();
            myVoucher$$3.redeem = cloud.fennolor.center.model.LuckyDraw$$Parcelable.read(parcel$$4, identityMap$$2);
            myVoucher$$3.expired_at = parcel$$4.readString();
            myVoucher$$3.status = parcel$$4.readInt();
            // Registered under the writer's index so later back-references in the same parcel
            // return this instance.
            identityMap$$2.put(mapIndex$$2, myVoucher$$3);
            return myVoucher$$3;
        }
    }

    /**
     * No file descriptors are inside, so the flag mask is 0.
     */
    @Override
    public int describeContents() { return 0; }
}
