/*
 * Moves a Survey through a Parcel as id, title and point, followed by its Status, which
 * Status$$Parcelable writes and reads at the same spot using the shared IdentityCollection. The
 * static write and read can be called directly with an existing collection; writeToParcel and
 * CREATOR each start a new one. Each rebuilt Survey is a new object even when one with the same id
 * exists elsewhere, since read never consults equals.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a Survey through a Parcel. The order is identity, id, title, point, status; read must
 * follow the same sequence.
 */
public class Survey$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Survey>
{

  private cloud.fennolor.center.model.Survey survey$$0;

  public Survey$$Parcelable(cloud.fennolor.center.model.Survey survey$$2)
  {
    survey$$0 = survey$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(survey$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.Survey survey$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // getKey gives -1 for a Survey not yet seen in this pass; in that case put assigns a key,
    // which is written ahead of the fields.
    int identity$$0 = identityMap$$0 .getKey(survey$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      parcel$$1 .writeInt(identityMap$$0 .put(survey$$1));
      parcel$$1 .writeInt(survey$$1 .id);
      parcel$$1 .writeString(survey$$1 .title);
      parcel$$1 .writeInt(survey$$1 .point);
      // Status goes after point here and is read after point below; moving either call alone would
      // shift every value that follows.
      Status$$Parcelable.write(survey$$1 .status, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.Survey getParcel()
  {
    return survey$$0;
  }

  public static final Parcelable.Creator<Survey$$Parcelable> CREATOR = new Parcelable.Creator<Survey$$Parcelable>()
  {

    @Override
    public Survey$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Survey$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Survey$$Parcelable[] newArray(int size)
    {
      return new Survey$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.Survey read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    // A known identity returns the existing Survey; a reserved one signals a loop into an
    // unfinished object and throws.
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.Survey) identityMap$$1 .get(identity$$1);
    }

    // The blank Survey is stored under a reserved key before its fields and Status are read, then
    // under the stream's identity.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.Survey survey$$3 = new Survey();
    identityMap$$1.put(key$$2, survey$$3);
    survey$$3 .id = parcel$$3 .readInt();
    survey$$3 .title = parcel$$3 .readString();
    survey$$3 .point = parcel$$3 .readInt();
    survey$$3 .status = Status$$Parcelable.read(parcel$$3, identityMap$$1);
    identityMap$$1.put(identity$$1, survey$$3);
    return survey$$3;
  }

}
