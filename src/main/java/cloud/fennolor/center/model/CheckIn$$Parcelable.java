/*
 * Moves a CheckIn into and out of a Parcel. write puts out an int identity and, only for a CheckIn
 * not yet seen, its date string, point and status. read rebuilds the object in exactly that order
 * and keeps each instance in an IdentityCollection, so a repeated identity returns the same
 * object. Each writeToParcel and createFromParcel call starts its own collection. getParcel gives
 * back the wrapped CheckIn.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a CheckIn through a Parcel. The order is identity, date, point, status; read must follow
 * the same sequence.
 */
public class CheckIn$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.CheckIn>
{

  private cloud.fennolor.center.model.CheckIn checkIn$$0;

  public CheckIn$$Parcelable(cloud.fennolor.center.model.CheckIn checkIn$$2)
  {
    checkIn$$0 = checkIn$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // A fresh collection per parcel keeps identity numbers local to this write.
    write(checkIn$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.CheckIn checkIn$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // -1 means this CheckIn is new to the parcel. Any other key means it was written already, so
    // only the key goes out.
    int identity$$0 = identityMap$$0 .getKey(checkIn$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      parcel$$1 .writeInt(identityMap$$0 .put(checkIn$$1));
      parcel$$1 .writeString(checkIn$$1 .date);
      // point and status are both ints, so a mismatch in order would not fail; it would swap them.
      // For example, point 10 with status 2 would read back as point 2 and status 10.
      parcel$$1 .writeInt(checkIn$$1 .point);
      parcel$$1 .writeInt(checkIn$$1 .status);
    }
  }

  @Override
  public int describeContents()
  {
    // No file descriptors are carried.
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.CheckIn getParcel()
  {
    return checkIn$$0;
  }

  /**
   * Android needs this CREATOR field to rebuild the wrapper from a Parcel.
   */
  public static final Parcelable.Creator<CheckIn$$Parcelable> CREATOR = new Parcelable.Creator<CheckIn$$Parcelable>()
  {

    @Override
    public CheckIn$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new CheckIn$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public CheckIn$$Parcelable[] newArray(int size)
    {
      return new CheckIn$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.CheckIn read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1))
    {
      // A reserved key belongs to an object still under construction; the read throws rather than
      // return it half built.
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.CheckIn) identityMap$$1 .get(identity$$1);
    }

    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.CheckIn checkIn$$3 = new CheckIn();
    // The new instance is registered under a reserved key before its fields are read.
    identityMap$$1.put(key$$2, checkIn$$3);
    checkIn$$3 .date = parcel$$3 .readString();
    checkIn$$3 .point = parcel$$3 .readInt();
    checkIn$$3 .status = parcel$$3 .readInt();
    // Stores the finished instance under the identity read from the parcel, so later occurrences
    // of that identity return it.
    identityMap$$1.put(identity$$1, checkIn$$3);
    return checkIn$$3;
  }

}
