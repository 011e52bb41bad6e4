/*
 * Lets a GetCheckIn pass through an Android Parcel by writing an identity key, today_reward
 * through TodayReward$$Parcelable, my_points, and then the weekly list, with each CheckIn going
 * through CheckIn$$Parcelable. read consumes the stream in exactly that order. A single
 * IdentityCollection is threaded through every nested call, so an object shared within the graph
 * is written once and restored as one instance. CREATOR rebuilds the wrapper through read, and
 * getParcel returns the wrapped object.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetCheckIn$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.GetCheckIn>
{

  private cloud.fennolor.center.model.GetCheckIn getCheckIn$$0;

  public GetCheckIn$$Parcelable(cloud.fennolor.center.model.GetCheckIn getCheckIn$$2)
  {
    getCheckIn$$0 = getCheckIn$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(getCheckIn$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.GetCheckIn getCheckIn$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // -1 means this object has not been written in the current pass. Any other key is written
    // alone, and the reader maps it back to its earlier instance.
    int identity$$0 = identityMap$$0 .getKey(getCheckIn$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      // The fresh key goes first so read can register the rebuilt object under the same number
      // before its fields.
      parcel$$1 .writeInt(identityMap$$0 .put(getCheckIn$$1));
      TodayReward$$Parcelable.write(getCheckIn$$1 .today_reward, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeInt(getCheckIn$$1 .my_points);
      // A null weekly is encoded as -1, while an empty one is encoded as size 0. A week of seven
      // entries writes 7 followed by seven CheckIn records.
      if (getCheckIn$$1 .weekly == null)
      {
        parcel$$1 .writeInt(-1);
      }
      else
      {
        parcel$$1 .writeInt(getCheckIn$$1 .weekly.size());
        for (CheckIn checkIn$$0: getCheckIn$$1 .weekly)
        {
          CheckIn$$Parcelable.write(checkIn$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.GetCheckIn getParcel()
  {
    return getCheckIn$$0;
  }

  public static final Parcelable.Creator<GetCheckIn$$Parcelable> CREATOR = new Parcelable.Creator<GetCheckIn$$Parcelable>()
  {

    @Override
    public GetCheckIn$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new GetCheckIn$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public GetCheckIn$$Parcelable[] newArray(int size)
    {
      return new GetCheckIn$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.GetCheckIn read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    // A known key returns the instance already rebuilt in this parcel and reads no fields.
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.GetCheckIn) identityMap$$1 .get(identity$$1);
    }

    // The key is reserved and the empty object is stored before the nested reads, so
    // back-references to it resolve.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.GetCheckIn getCheckIn$$3 = new GetCheckIn();
    identityMap$$1.put(key$$2, getCheckIn$$3);
    getCheckIn$$3 .today_reward = TodayReward$$Parcelable.read(parcel$$3, identityMap$$1);
    getCheckIn$$3 .my_points = parcel$$3 .readInt();
    // The weekly field is declared as a List but is always restored as an ArrayList, or as null
    // when the size is negative.
    int size$$3 = parcel$$3 .readInt();
    ArrayList<CheckIn> list$$0;
    if (size$$3 < 0)
    {
      list$$0 = null;
    }
    else
    {
      list$$0 = new ArrayList<CheckIn>(size$$3);
      for (int count$$0 = 0; count$$0 < size$$3; count$$0++)
      {
        list$$0 .add((cloud.fennolor.center.model.CheckIn) CheckIn$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    getCheckIn$$3 .weekly = list$$0;
    // The object is filed under the key that came from the stream, so later references in the
    // parcel find it.
    identityMap$$1.put(identity$$1, getCheckIn$$3);
    return getCheckIn$$3;
  }

}
