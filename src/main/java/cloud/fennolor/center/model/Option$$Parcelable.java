/*
 * Moves an Option through a Parcel. write emits an instance's key, and emits its fields only the
 * first time the instance is met in a pass; read returns the already rebuilt instance for a known
 * key. writeToParcel and CREATOR each begin with a new IdentityCollection, while
 * Question$$Parcelable calls the static write and read directly with its own collection. As a
 * result, one Option listed twice within a single pass comes back as one object.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries an Option through a Parcel. The order is identity, id, title, selected; read must follow
 * the same sequence.
 */
public class Option$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Option>
{

  private cloud.fennolor.center.model.Option option$$0;

  public Option$$Parcelable(cloud.fennolor.center.model.Option option$$2)
  {
    option$$0 = option$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(option$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.Option option$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    int identity$$0 = identityMap$$0 .getKey(option$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      parcel$$1 .writeInt(identityMap$$0 .put(option$$1));
      parcel$$1 .writeString(option$$1 .id);
      parcel$$1 .writeString(option$$1 .title);
      // The boolean travels as an int: true becomes 1 and false becomes 0. Read treats only 1 as
      // true, so any other value restores false.
      parcel$$1 .writeInt(option$$1 .selected?1:0);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.Option getParcel()
  {
    return option$$0;
  }

  public static final Parcelable.Creator<Option$$Parcelable> CREATOR = new Parcelable.Creator<Option$$Parcelable>()
  {

    @Override
    public Option$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Option$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Option$$Parcelable[] newArray(int size)
    {
      return new Option$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.Option read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    // A known key returns the earlier object. A key still marked reserved means a loop back into
    // an unfinished object, which stops reading with an exception.
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.Option) identityMap$$1 .get(identity$$1);
    }

    // Reserves a key and stores the blank Option before reading its fields, then stores it again
    // under the stream's identity.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.Option option$$3 = new Option();
    identityMap$$1.put(key$$2, option$$3);
    option$$3 .id = parcel$$3 .readString();
    option$$3 .title = parcel$$3 .readString();
    option$$3 .selected = parcel$$3 .readInt() == 1;
    identityMap$$1.put(identity$$1, option$$3);
    return option$$3;
  }

}
