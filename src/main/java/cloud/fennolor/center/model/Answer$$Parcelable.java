/*
 * Lets an Answer travel through an Android Parcel by wrapping it and writing its fields in a fixed
 * order. write and read share one IdentityCollection per pass, so an object met twice is sent once
 * and afterwards referred to only by its integer key. The nested survey goes through
 * Survey$$Parcelable with that same collection, then my_points follows. CREATOR rebuilds the
 * wrapper through read, and getParcel hands back the wrapped Answer.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Answer$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Answer>
{

  private cloud.fennolor.center.model.Answer answer$$0;

  public Answer$$Parcelable(cloud.fennolor.center.model.Answer answer$$2)
  {
    answer$$0 = answer$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(answer$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.Answer answer$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // getKey gives -1 for an object not yet written in this pass. Any other value means it was
    // already written, so only that key goes out and the reader rejoins both references to one
    // instance.
    int identity$$0 = identityMap$$0 .getKey(answer$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      // On first sighting, put assigns a fresh key, which is written ahead of the fields so read
      // can register the instance under the same number. The field order, survey then my_points,
      // must match read exactly.
      parcel$$1 .writeInt(identityMap$$0 .put(answer$$1));
      Survey$$Parcelable.write(answer$$1 .survey, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeInt(answer$$1 .my_points);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.Answer getParcel()
  {
    return answer$$0;
  }

  public static final Parcelable.Creator<Answer$$Parcelable> CREATOR = new Parcelable.Creator<Answer$$Parcelable>()
  {

    @Override
    public Answer$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Answer$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Answer$$Parcelable[] newArray(int size)
    {
      return new Answer$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.Answer read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    // A known key means this Answer was already rebuilt earlier in the same parcel, so the
    // existing instance is returned without reading any fields.
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.Answer) identityMap$$1 .get(identity$$1);
    }

    // The key is reserved and the empty Answer is stored before its fields are read, so a nested
    // object that points back to it can be resolved.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.Answer answer$$3 = new Answer();
    identityMap$$1.put(key$$2, answer$$3);
    answer$$3 .survey = Survey$$Parcelable.read(parcel$$3, identityMap$$1);
    answer$$3 .my_points = parcel$$3 .readInt();
    identityMap$$1.put(identity$$1, answer$$3);
    return answer$$3;
  }

}
