/*
 * Lets a Feed pass through an Android Parcel by writing its fields in one fixed sequence that read
 * consumes in the same sequence. The sequence is an identity key, seven ints that include three
 * booleans encoded as 1 or 0, the sliders list, the version string, and two more booleans. Banners
 * in sliders go through Banner$$Parcelable with the same IdentityCollection, so a Banner listed
 * twice is written in full once and then only as its key. CREATOR rebuilds the wrapper via read,
 * and getParcel returns the wrapped Feed.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Feed$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Feed>
{

  private cloud.fennolor.center.model.Feed feed$$0;

  public Feed$$Parcelable(cloud.fennolor.center.model.Feed feed$$2)
  {
    feed$$0 = feed$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(feed$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.Feed feed$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // getKey returns -1 for a Feed not yet written in this pass; any other value means only the
    // key is sent.
    int identity$$0 = identityMap$$0 .getKey(feed$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      parcel$$1 .writeInt(identityMap$$0 .put(feed$$1));
      // The wire order differs from the field order in Feed. Adding, removing or reordering a
      // write here without the same change in read shifts every later value. For example, version
      // would then be read from an int slot.
      parcel$$1 .writeInt(feed$$1 .checkInValid?1:0);
      parcel$$1 .writeInt(feed$$1 .achievementPoint);
      parcel$$1 .writeInt(feed$$1 .notificationCount);
      parcel$$1 .writeInt(feed$$1 .unlimitedMissionPoint);
      parcel$$1 .writeInt(feed$$1 .bannedStatus?1:0);
      parcel$$1 .writeInt(feed$$1 .referralPoint);
      parcel$$1 .writeInt(feed$$1 .myPoints);
      // A null list is sent as -1 and an empty one as 0, which lets read tell them apart. A list
      // of two Banners writes 2 followed by two Banner records.
      if (feed$$1 .sliders == null)
      {
        parcel$$1 .writeInt(-1);
      }
      else
      {
        parcel$$1 .writeInt(feed$$1 .sliders.size());
        for (Banner banner$$0: feed$$1 .sliders)
        {
          Banner$$Parcelable.write(banner$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // Parcel.writeString accepts null, so a missing version comes back as null.
      parcel$$1 .writeString(feed$$1 .version);
      parcel$$1 .writeInt(feed$$1 .liveChatStatus?1:0);
      parcel$$1 .writeInt(feed$$1 .unlimitedMission?1:0);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.Feed getParcel()
  {
    return feed$$0;
  }

  public static final Parcelable.Creator<Feed$$Parcelable> CREATOR = new Parcelable.Creator<Feed$$Parcelable>()
  {

    @Override
    public Feed$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Feed$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Feed$$Parcelable[] newArray(int size)
    {
      return new Feed$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.Feed read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    // A key already in the map means this Feed was rebuilt earlier in the same parcel, and that
    // instance is returned without reading any fields.
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.Feed) identityMap$$1 .get(identity$$1);
    }

    // The key is reserved and the empty Feed is stored before any field is read, so a nested
    // reference back to it resolves to this object.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.Feed feed$$3 = new Feed();
    identityMap$$1.put(key$$2, feed$$3);
    // Booleans come back true only for exactly 1, which matches the 1 or 0 that write produces.
    feed$$3 .checkInValid = parcel$$3 .readInt() == 1;
    feed$$3 .achievementPoint = parcel$$3 .readInt();
    feed$$3 .notificationCount = parcel$$3 .readInt();
    feed$$3 .unlimitedMissionPoint = parcel$$3 .readInt();
    feed$$3 .bannedStatus = parcel$$3 .readInt() == 1;
    feed$$3 .referralPoint = parcel$$3 .readInt();
    feed$$3 .myPoints = parcel$$3 .readInt();
    int size$$3 = parcel$$3 .readInt();
    ArrayList<Banner> list$$0;
    // Any negative size, in practice the -1 written for a null list, restores sliders as null.
    // Zero gives an empty list.
    if (size$$3 < 0)
    {
      list$$0 = null;
    }
    else
    {
      // The ArrayList is presized to the count that was read, and each element is decoded in
      // place. A repeated key returns the same Banner instance as its first occurrence.
      list$$0 = new ArrayList<Banner>(size$$3);
      for (int count$$0 = 0; count$$0 < size$$3; count$$0++)
      {
        list$$0 .add((cloud.fennolor.center.model.Banner) Banner$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    feed$$3 .sliders = list$$0;
    feed$$3 .version = parcel$$3 .readString();
    feed$$3 .liveChatStatus = parcel$$3 .readInt() == 1;
    feed$$3 .unlimitedMission = parcel$$3 .readInt() == 1;
    // The Feed is filed under the stream's own key, so later references in the parcel find it.
    identityMap$$1.put(identity$$1, feed$$3);
    return feed$$3;
  }

}
