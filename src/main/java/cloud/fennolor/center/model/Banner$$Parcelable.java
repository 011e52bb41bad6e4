/*
 * Lets a Banner pass through an Android Parcel by writing an identity key, then product_image
 * through Avatar$$Parcelable, then link, and reading them back in the same order. One
 * IdentityCollection is threaded through the nested calls, so an Avatar or Banner shared within
 * one graph is written once and restored as a single instance. CREATOR builds the wrapper from
 * read, and getParcel returns the wrapped Banner.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Banner$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Banner>
{

  private cloud.fennolor.center.model.Banner banner$$0;

  public Banner$$Parcelable(cloud.fennolor.center.model.Banner banner$$2)
  {
    banner$$0 = banner$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(banner$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.Banner banner$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // -1 marks a Banner not yet seen in this pass. Otherwise only its existing key is written, and
    // the reader maps that key back to the instance it already built.
    int identity$$0 = identityMap$$0 .getKey(banner$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      // The new key precedes the fields so read can match it. Parcel.writeString accepts null, and
      // readString then gives null back, so an absent link survives the round trip.
      parcel$$1 .writeInt(identityMap$$0 .put(banner$$1));
      Avatar$$Parcelable.write(banner$$1 .product_image, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeString(banner$$1 .link);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.Banner getParcel()
  {
    return banner$$0;
  }

  public static final Parcelable.Creator<Banner$$Parcelable> CREATOR = new Parcelable.Creator<Banner$$Parcelable>()
  {

    @Override
    public Banner$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Banner$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Banner$$Parcelable[] newArray(int size)
    {
      return new Banner$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.Banner read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    // A key already present means this Banner was decoded earlier in the parcel, and that same
    // object is returned.
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.Banner) identityMap$$1 .get(identity$$1);
    }

    // Reserving the key and storing the bare Banner before reading product_image lets nested reads
    // find it by key. The final put files it under the key that was written in the stream.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.Banner banner$$3 = new Banner();
    identityMap$$1.put(key$$2, banner$$3);
    banner$$3 .product_image = Avatar$$Parcelable.read(parcel$$3, identityMap$$1);
    banner$$3 .link = parcel$$3 .readString();
    identityMap$$1.put(identity$$1, banner$$3);
    return banner$$3;
  }

}
