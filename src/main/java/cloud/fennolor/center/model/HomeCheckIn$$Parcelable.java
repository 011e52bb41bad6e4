/*
 * Lets a HomeCheckIn pass through an Android Parcel. write sends an identity key, then valid
 * encoded as 1 or 0, then point, and read takes them back in that order. Both methods share an
 * IdentityCollection so a repeated instance is sent once and later only as its key. CREATOR
 * rebuilds the wrapper through read, and getParcel returns the wrapped HomeCheckIn.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomeCheckIn$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.HomeCheckIn>
{

  private cloud.fennolor.center.model.HomeCheckIn homeCheckIn$$0;

  public HomeCheckIn$$Parcelable(cloud.fennolor.center.model.HomeCheckIn homeCheckIn$$2)
  {
    homeCheckIn$$0 = homeCheckIn$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(homeCheckIn$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.HomeCheckIn homeCheckIn$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // -1 means not yet written in this pass. Otherwise only the existing key is emitted.
    int identity$$0 = identityMap$$0 .getKey(homeCheckIn$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      parcel$$1 .writeInt(identityMap$$0 .put(homeCheckIn$$1));
      // The boolean travels as an int: true is written as 1 and false as 0. Changing this order
      // would make read assign the point value to valid.
      parcel$$1 .writeInt(homeCheckIn$$1 .valid?1:0);
      parcel$$1 .writeInt(homeCheckIn$$1 .point);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.HomeCheckIn getParcel()
  {
    return homeCheckIn$$0;
  }

  public static final Parcelable.Creator<HomeCheckIn$$Parcelable> CREATOR = new Parcelable.Creator<HomeCheckIn$$Parcelable>()
  {

    @Override
    public HomeCheckIn$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new HomeCheckIn$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public HomeCheckIn$$Parcelable[] newArray(int size)
    {
      return new HomeCheckIn$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.HomeCheckIn read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    // A key already in the map returns the HomeCheckIn rebuilt earlier in the same parcel, without
    // reading any fields.
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.HomeCheckIn) identityMap$$1 .get(identity$$1);
    }

    // The key is reserved and the instance stored before its fields are read, matching the pattern
    // the other wrappers use for back-references.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.HomeCheckIn homeCheckIn$$3 = new HomeCheckIn();
    identityMap$$1.put(key$$2, homeCheckIn$$3);
    // Only exactly 1 decodes to true; any other int gives false.
    homeCheckIn$$3 .valid = parcel$$3 .readInt() == 1;
    homeCheckIn$$3 .point = parcel$$3 .readInt();
    identityMap$$1.put(identity$$1, homeCheckIn$$3);
    return homeCheckIn$$3;
  }

}
