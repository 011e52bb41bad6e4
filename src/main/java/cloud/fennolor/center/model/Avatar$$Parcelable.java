/*
 * Moves an Avatar into and out of an Android Parcel by Parceler's identity scheme. write puts out
 * an int identity and then, only for an object not yet seen, its url and its thumb; read takes
 * them back in the same order. Both pass one IdentityCollection down to Thumb$$Parcelable, so
 * identities stay consistent across the nested objects. writeToParcel and CREATOR start a fresh
 * collection for each parcel, and getParcel returns the wrapped Avatar.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries an Avatar through a Parcel. The order is identity, url, thumb; read must follow the same
 * sequence.
 */
public class Avatar$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Avatar>
{

  private cloud.fennolor.center.model.Avatar avatar$$0;

  public Avatar$$Parcelable(cloud.fennolor.center.model.Avatar avatar$$2)
  {
    avatar$$0 = avatar$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // A new collection per call means identities only count within this one parcel.
    write(avatar$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.Avatar avatar$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // getKey returns -1 for an object not yet written in this parcel. For an Avatar already
    // written, only its int identity goes out, and read returns the same instance again.
    int identity$$0 = identityMap$$0 .getKey(avatar$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      // put registers the object and returns its new identity, which is written ahead of the
      // fields so read can register it first.
      parcel$$1 .writeInt(identityMap$$0 .put(avatar$$1));
      parcel$$1 .writeString(avatar$$1 .url);
      // This comes after url, and read reads url first too; swapping one side only would misread
      // every later value.
      Thumb$$Parcelable.write(avatar$$1 .thumb, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents()
  {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.Avatar getParcel()
  {
    return avatar$$0;
  }

  /**
   * Android finds this field by the name CREATOR when it rebuilds the wrapper from a Parcel.
   */
  public static final Parcelable.Creator<Avatar$$Parcelable> CREATOR = new Parcelable.Creator<Avatar$$Parcelable>()
  {

    @Override
    public Avatar$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Avatar$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Avatar$$Parcelable[] newArray(int size)
    {
      return new Avatar$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.Avatar read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1))
    {
      // A reserved identity is one still being built, so returning it would hand back an
      // unfinished object; the read stops instead.
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.Avatar) identityMap$$1 .get(identity$$1);
    }

    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.Avatar avatar$$3 = new Avatar();
    // The new Avatar is registered before its fields are read. A nested reference back to it
    // therefore resolves to this instance rather than recursing.
    identityMap$$1.put(key$$2, avatar$$3);
    avatar$$3 .url = parcel$$3 .readString();
    avatar$$3 .thumb = Thumb$$Parcelable.read(parcel$$3, identityMap$$1);
    // Also stores the instance under the identity taken from the parcel, so later references to
    // that identity return it.
    identityMap$$1.put(identity$$1, avatar$$3);
    return avatar$$3;
  }

}
