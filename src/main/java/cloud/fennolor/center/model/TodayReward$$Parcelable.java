/*
 * Moves a TodayReward through a Parcel, which carries only its identity key because the type
 * declares no fields. write sends either an existing key or a newly assigned one. read either
 * returns the instance already rebuilt for that key or makes a new empty TodayReward. Either
 * branch writes exactly one int and reads exactly one int, and writeToParcel and CREATOR each
 * start their own IdentityCollection.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a TodayReward through a Parcel. The order is identity; read must follow the same
 * sequence.
 */
public class TodayReward$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.TodayReward>
{

  private cloud.fennolor.center.model.TodayReward todayReward$$0;

  public TodayReward$$Parcelable(cloud.fennolor.center.model.TodayReward todayReward$$2)
  {
    todayReward$$0 = todayReward$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(todayReward$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.TodayReward todayReward$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    int identity$$0 = identityMap$$0 .getKey(todayReward$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      // Even on first sight, put is needed so that a later reference in the same pass reuses this
      // key instead of getting a new one.
      parcel$$1 .writeInt(identityMap$$0 .put(todayReward$$1));
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.TodayReward getParcel()
  {
    return todayReward$$0;
  }

  public static final Parcelable.Creator<TodayReward$$Parcelable> CREATOR = new Parcelable.Creator<TodayReward$$Parcelable>()
  {

    @Override
    public TodayReward$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new TodayReward$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public TodayReward$$Parcelable[] newArray(int size)
    {
      return new TodayReward$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.TodayReward read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1))
    {
      // A reserved identity means a reference into an object still being built, which throws.
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.TodayReward) identityMap$$1 .get(identity$$1);
    }

    // With no fields to read, the new object is stored under the reserved key and under the
    // stream's identity back to back.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.TodayReward todayReward$$3 = new TodayReward();
    identityMap$$1.put(key$$2, todayReward$$3);
    identityMap$$1.put(identity$$1, todayReward$$3);
    return todayReward$$3;
  }

}
