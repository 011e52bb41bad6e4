/*
 * Moves a Question through a Parcel, passing its image to Avatar$$Parcelable and each option to
 * Option$$Parcelable with the same IdentityCollection. Because of that shared collection, an
 * Option instance reached twice in one pass is written once and restored as one object.
 * writeToParcel and CREATOR each start a fresh collection. The static write and read must keep the
 * same order of values, since a Parcel holds no field names.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a Question through a Parcel. The order is identity, id, type, subject, maxOption, image,
 * options; read must follow the same sequence.
 */
public class Question$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Question>
{

  private cloud.fennolor.center.model.Question question$$0;

  public Question$$Parcelable(cloud.fennolor.center.model.Question question$$2)
  {
    question$$0 = question$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(question$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.Question question$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // A key already in the collection means this Question was written earlier in the pass, so only
    // that key goes out.
    int identity$$0 = identityMap$$0 .getKey(question$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      parcel$$1 .writeInt(identityMap$$0 .put(question$$1));
      parcel$$1 .writeInt(question$$1 .id);
      parcel$$1 .writeInt(question$$1 .type);
      parcel$$1 .writeString(question$$1 .subject);
      // maxOption is an Integer, so null is written as -1 alone, while a value is written as 1
      // followed by the number: a cap of 3 becomes 1 then 3, and no cap becomes -1.
      if (question$$1 .maxOption == null)
      {
        parcel$$1 .writeInt(-1);
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(question$$1 .maxOption);
      }
      Avatar$$Parcelable.write(question$$1 .image, parcel$$1, flags$$0, identityMap$$0);
      // The options count is -1 for null and the real size otherwise, so an empty list comes back
      // empty rather than null.
      if (question$$1 .options == null)
      {
        parcel$$1 .writeInt(-1);
      }
      else
      {
        parcel$$1 .writeInt(question$$1 .options.size());
        for (Option option$$0: question$$1 .options)
        {
          Option$$Parcelable.write(option$$0, parcel$$1, flags$$0, identityMap$$0);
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
  public cloud.fennolor.center.model.Question getParcel()
  {
    return question$$0;
  }

  public static final Parcelable.Creator<Question$$Parcelable> CREATOR = new Parcelable.Creator<Question$$Parcelable>()
  {

    @Override
    public Question$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new Question$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Question$$Parcelable[] newArray(int size)
    {
      return new Question$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.Question read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    // A known key returns the earlier Question, unless it is still reserved, meaning a loop into
    // an unfinished object, which throws.
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.Question) identityMap$$1 .get(identity$$1);
    }

    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.Question question$$3 = new Question();
    identityMap$$1.put(key$$2, question$$3);
    question$$3 .id = parcel$$3 .readInt();
    question$$3 .type = parcel$$3 .readInt();
    question$$3 .subject = parcel$$3 .readString();
    // Mirrors the write: a negative marker restores null and reads no number; any other marker is
    // followed by the value, boxed into an Integer.
    int int$$0 = parcel$$3 .readInt();
    java.lang.Integer integer$$0;
    if (int$$0 < 0)
    {
      integer$$0 = null;
    }
    else
    {
      integer$$0 = parcel$$3 .readInt();
    }
    question$$3 .maxOption = integer$$0;
    question$$3 .image = Avatar$$Parcelable.read(parcel$$3, identityMap$$1);
    int size$$3 = parcel$$3 .readInt();
    ArrayList<Option> list$$0;
    // -1 restores a null list; otherwise exactly size$$3 Option reads follow, in the order they
    // were written.
    if (size$$3 < 0)
    {
      list$$0 = null;
    }
    else
    {
      list$$0 = new ArrayList<Option>(size$$3);
      for (int count$$0 = 0; count$$0 < size$$3; count$$0++)
      {
        list$$0 .add((cloud.fennolor.center.model.Option) Option$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    question$$3 .options = list$$0;
    identityMap$$1.put(identity$$1, question$$3);
    return question$$3;
  }

}
