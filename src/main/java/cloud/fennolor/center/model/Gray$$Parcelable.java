/*
 * Lets a Gray, whose only data is a url string, pass through an Android Parcel. write sends an
 * identity key and then the url. read reverses this and reuses the instance when its key was
 * already seen in the same IdentityCollection pass. CREATOR builds the wrapper from read, and
 * getParcel returns the wrapped Gray.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Gray$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Gray>
{

  private cloud.fennolor.center.model.Gray gray$$0;

  public Gray$$Parcelable(cloud.fennolor.center.model.Gray gray$$2)
  {
    gray$$0 = gray$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(gray$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.Gray gray$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // getKey yields -1 for an unseen Gray. A repeat occurrence writes just its key.
    int identity$$0 = identityMap$$0 .getKey(gray$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      // Parcel.writeString accepts null, so an unset url comes back as null after read.
      parcel$$1 .writeInt(identityMap$$0 .put(gray$$1));
      parcel$$1 .writeString(gray$$1 .url);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.Gray getParcel()
  {
    return gray$$0;
  }

  public static final Parcelable.Creator<Gray$$Parcelable> CREATOR = new Parcelable.Creator<Gray$$Parcelable>()
  {

    @Override
    public Gray$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Gray$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Gray$$Parcelable[] newArray(int size)
    {
      return new Gray$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.Gray read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    // A key already present means the same Gray was decoded earlier, and that instance is
    // returned.
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.Gray) identityMap$$1 .get(identity$$1);
    }

    // The key is reserved and the empty Gray is stored before the url is read, following the same
    // pattern as the other wrappers. The stream key is then bound to it.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.Gray gray$$3 = new Gray();
    identityMap$$1.put(key$$2, gray$$3);
    gray$$3 .url = parcel$$3 .readString();
    identityMap$$1.put(identity$$1, gray$$3);
    return gray$$3;
  }

}
