/*
 * Moves a Profile through a Parcel as two strings after an identity key. User$$Parcelable calls
 * the static write and read with its own IdentityCollection, while writeToParcel and CREATOR each
 * start a new one. Within one pass, a Profile already written is replaced by its key alone, and on
 * reading, a key already seen returns the earlier instance instead of a new one.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a Profile through a Parcel. The order is identity, gender, date_of_birth; read must
 * follow the same sequence.
 */
public class Profile$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Profile>
{

  private cloud.fennolor.center.model.Profile profile$$0;

  public Profile$$Parcelable(cloud.fennolor.center.model.Profile profile$$2)
  {
    profile$$0 = profile$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(profile$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.Profile profile$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // -1 from getKey marks a Profile not yet written in this pass; for any other key only that key
    // is written and both strings are skipped.
    int identity$$0 = identityMap$$0 .getKey(profile$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      parcel$$1 .writeInt(identityMap$$0 .put(profile$$1));
      parcel$$1 .writeString(profile$$1 .gender);
      parcel$$1 .writeString(profile$$1 .date_of_birth);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.Profile getParcel()
  {
    return profile$$0;
  }

  public static final Parcelable.Creator<Profile$$Parcelable> CREATOR = new Parcelable.Creator<Profile$$Parcelable>()
  {

    @Override
    public Profile$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Profile$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Profile$$Parcelable[] newArray(int size)
    {
      return new Profile$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.Profile read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    // A reserved key here means the stream refers back into a Profile still being built, which
    // ends reading with an exception.
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.Profile) identityMap$$1 .get(identity$$1);
    }

    // The blank Profile is registered before its strings are read, and again under the stream's
    // identity afterwards.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.Profile profile$$3 = new Profile();
    identityMap$$1.put(key$$2, profile$$3);
    profile$$3 .gender = parcel$$3 .readString();
    profile$$3 .date_of_birth = parcel$$3 .readString();
    identityMap$$1.put(identity$$1, profile$$3);
    return profile$$3;
  }

}
