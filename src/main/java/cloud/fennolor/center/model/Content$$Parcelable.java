/*
 * Moves a Content into and out of a Parcel by Parceler's identity scheme. write sends an int
 * identity, then title and description only the first time an object appears in the parcel. read
 * decodes the same sequence and registers each new instance before filling it, so a repeated
 * identity yields the same object. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, and getParcel returns the wrapped Content.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a Content through a Parcel. The order is identity, title, description; read must follow
 * the same sequence.
 */
public class Content$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Content>
{

  private cloud.fennolor.center.model.Content content$$0;

  public Content$$Parcelable(cloud.fennolor.center.model.Content content$$2)
  {
    content$$0 = content$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // The collection lives only for this write, so identities are not shared between parcels.
    write(content$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.Content content$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // -1 marks a Content not yet written. A repeat writes just its key, and read maps that key
    // back to the first instance.
    int identity$$0 = identityMap$$0 .getKey(content$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      parcel$$1 .writeInt(identityMap$$0 .put(content$$1));
      parcel$$1 .writeString(content$$1 .title);
      // read takes title before description. Both are strings, so a swap on one side would not
      // fail; it would exchange the two texts.
      parcel$$1 .writeString(content$$1 .description);
    }
  }

  @Override
  public int describeContents()
  {
    // Content holds no file descriptors.
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.Content getParcel()
  {
    return content$$0;
  }

  /**
   * The Parcel machinery looks up this static CREATOR field to rebuild the wrapper.
   */
  public static final Parcelable.Creator<Content$$Parcelable> CREATOR = new Parcelable.Creator<Content$$Parcelable>()
  {

    @Override
    public Content$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Content$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Content$$Parcelable[] newArray(int size)
    {
      return new Content$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.Content read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1))
    {
      // A reserved identity is still being constructed; the read stops with an exception rather
      // than return it.
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.Content) identityMap$$1 .get(identity$$1);
    }

    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.Content content$$3 = new Content();
    // Registered before the fields are read, so a nested reference to this identity finds this
    // instance.
    identityMap$$1.put(key$$2, content$$3);
    content$$3 .title = parcel$$3 .readString();
    content$$3 .description = parcel$$3 .readString();
    // Stores the finished object under the identity from the parcel for any later repeats in the
    // same read.
    identityMap$$1.put(identity$$1, content$$3);
    return content$$3;
  }

}
