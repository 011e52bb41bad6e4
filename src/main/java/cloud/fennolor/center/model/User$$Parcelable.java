/*
 * Moves a User through a Parcel: five scalar and string fields, then the nested Profile and Avatar
 * through their own wrappers, which share the same IdentityCollection. writeToParcel and CREATOR
 * each start a fresh collection and delegate to the static write and read. Within one pass an
 * instance seen before is written as its key alone, and on reading that key returns the object
 * already rebuilt, so shared references survive the trip.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries an User through a Parcel. The order is identity, id, email, full_name, referral_code,
 * token, profile, avatar; read must follow the same sequence.
 */
public class User$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.User>
{

  private cloud.fennolor.center.model.User user$$0;

  public User$$Parcelable(cloud.fennolor.center.model.User user$$2)
  {
    user$$0 = user$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(user$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.User user$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    int identity$$0 = identityMap$$0 .getKey(user$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      // put assigns the key that goes first; the values then follow in the order read expects,
      // with Profile and Avatar after the token.
      parcel$$1 .writeInt(identityMap$$0 .put(user$$1));
      parcel$$1 .writeInt(user$$1 .id);
      parcel$$1 .writeString(user$$1 .email);
      parcel$$1 .writeString(user$$1 .full_name);
      parcel$$1 .writeString(user$$1 .referral_code);
      parcel$$1 .writeString(user$$1 .token);
      // Profile and Avatar get the same collection, so a Profile or Avatar already written in this
      // pass is sent as its key alone.
      Profile$$Parcelable.write(user$$1 .profile, parcel$$1, flags$$0, identityMap$$0);
      Avatar$$Parcelable.write(user$$1 .avatar, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.User getParcel()
  {
    return user$$0;
  }

  public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>()
  {

    @Override
    public User$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new User$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public User$$Parcelable[] newArray(int size)
    {
      return new User$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.User read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    // A known identity returns the earlier User; one still reserved points into an unfinished
    // object and throws.
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.User) identityMap$$1 .get(identity$$1);
    }

    // Stores the blank User under a reserved key before its nested Profile and Avatar are read,
    // then again under the stream's identity once it is filled.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.User user$$3 = new User();
    identityMap$$1.put(key$$2, user$$3);
    user$$3 .id = parcel$$3 .readInt();
    user$$3 .email = parcel$$3 .readString();
    user$$3 .full_name = parcel$$3 .readString();
    user$$3 .referral_code = parcel$$3 .readString();
    user$$3 .token = parcel$$3 .readString();
    user$$3 .profile = Profile$$Parcelable.read(parcel$$3, identityMap$$1);
    user$$3 .avatar = Avatar$$Parcelable.read(parcel$$3, identityMap$$1);
    identityMap$$1.put(identity$$1, user$$3);
    return user$$3;
  }

}
