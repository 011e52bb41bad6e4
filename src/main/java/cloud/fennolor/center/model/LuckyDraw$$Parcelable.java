/*
 * Wraps a LuckyDraw so Android can pass it in a Parcel. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and hand off to the static write and read, which other
 * wrappers can also call with a collection they share. The collection maps each instance to an
 * integer key, so an object met twice in one pass is written once and afterwards only by key, and
 * it is read back as the same instance. Nested Avatar and Content values go through their own
 * wrappers, in the same slots of the stream on both sides.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a LuckyDraw through a Parcel. The order is identity, id, title, ticket_cost, stock,
 * end_date, user_description, winner_description, full_image, square_image, contents; read must
 * follow the same sequence.
 */
public class LuckyDraw$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.LuckyDraw>
{

  /**
   * The wrapped draw; getParcel hands back this same reference.
   */
  private cloud.fennolor.center.model.LuckyDraw luckyDraw$$0;

  public LuckyDraw$$Parcelable(cloud.fennolor.center.model.LuckyDraw luckyDraw$$2)
  {
    luckyDraw$$0 = luckyDraw$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // A new collection per call means repeated instances are only detected within this one
    // top-level write.
    write(luckyDraw$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(cloud.fennolor.center.model.LuckyDraw luckyDraw$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // getKey yields -1 for an instance not yet written in this pass; any other value means only
    // its key goes out and none of its fields.
    int identity$$0 = identityMap$$0 .getKey(luckyDraw$$1);
    if (identity$$0 != -1)
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      // put registers the draw and returns its new key, which is written before the field values
      // so read can register the rebuilt object under the same number.
      parcel$$1 .writeInt(identityMap$$0 .put(luckyDraw$$1));
      parcel$$1 .writeInt(luckyDraw$$1 .id);
      parcel$$1 .writeString(luckyDraw$$1 .title);
      parcel$$1 .writeInt(luckyDraw$$1 .ticket_cost);
      parcel$$1 .writeInt(luckyDraw$$1 .stock);
      parcel$$1 .writeString(luckyDraw$$1 .end_date);
      parcel$$1 .writeString(luckyDraw$$1 .user_description);
      parcel$$1 .writeString(luckyDraw$$1 .winner_description);
      Avatar$$Parcelable.write(luckyDraw$$1 .full_image, parcel$$1, flags$$0, identityMap$$0);
      Avatar$$Parcelable.write(luckyDraw$$1 .square_image, parcel$$1, flags$$0, identityMap$$0);
      // A null list is marked by -1 and an empty one by 0, so read can tell them apart: null
      // contents gives -1 and nothing more, while a list of two gives 2 followed by two Content
      // entries.
      if (luckyDraw$$1 .contents == null)
      {
        parcel$$1 .writeInt(-1);
      }
      else
      {
        parcel$$1 .writeInt(luckyDraw$$1 .contents.size());
        for (Content content$$0: luckyDraw$$1 .contents)
        {
          Content$$Parcelable.write(content$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents()
  {
    // 0 declares that the written data holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public cloud.fennolor.center.model.LuckyDraw getParcel()
  {
    return luckyDraw$$0;
  }

  public static final Parcelable.Creator<LuckyDraw$$Parcelable> CREATOR = new Parcelable.Creator<LuckyDraw$$Parcelable>()
  {

    @Override
    public LuckyDraw$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      // Reading with a fresh collection mirrors writeToParcel, so keys written in that pass line
      // up with the ones met here.
      return new LuckyDraw$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public LuckyDraw$$Parcelable[] newArray(int size)
    {
      return new LuckyDraw$$Parcelable[size];
    }

  }
;

  public static cloud.fennolor.center.model.LuckyDraw read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3 .readInt();
    // A key already seen returns the earlier instance; if that key is still only reserved, the
    // stream refers back into an object still being built, so reading stops with an exception.
    if (identityMap$$1 .containsKey(identity$$1))
    {
      if (identityMap$$1 .isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (cloud.fennolor.center.model.LuckyDraw) identityMap$$1 .get(identity$$1);
    }

    // Registers the empty draw under a reserved key before any field is read; after the fields, it
    // is put again under the stream's own identity so later references resolve to it.
    int key$$2 = identityMap$$1 .reserve();
    cloud.fennolor.center.model.LuckyDraw luckyDraw$$3 = new LuckyDraw();
    identityMap$$1.put(key$$2, luckyDraw$$3);
    luckyDraw$$3 .id = parcel$$3 .readInt();
    luckyDraw$$3 .title = parcel$$3 .readString();
    luckyDraw$$3 .ticket_cost = parcel$$3 .readInt();
    luckyDraw$$3 .stock = parcel$$3 .readInt();
    luckyDraw$$3 .end_date = parcel$$3 .readString();
    luckyDraw$$3 .user_description = parcel$$3 .readString();
    luckyDraw$$3 .winner_description = parcel$$3 .readString();
    luckyDraw$$3 .full_image = Avatar$$Parcelable.read(parcel$$3, identityMap$$1);
    luckyDraw$$3 .square_image = Avatar$$Parcelable.read(parcel$$3, identityMap$$1);
    int size$$3 = parcel$$3 .readInt();
    ArrayList<Content> list$$0;
    // A negative count restores null; otherwise the list is pre-sized and filled with exactly that
    // many Content reads.
    if (size$$3 < 0)
    {
      list$$0 = null;
    }
    else
    {
      list$$0 = new ArrayList<Content>(size$$3);
      for (int count$$0 = 0; count$$0 < size$$3; count$$0++)
      {
        list$$0 .add((cloud.fennolor.center.model.Content) Content$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    luckyDraw$$3 .contents = list$$0;
    identityMap$$1.put(identity$$1, luckyDraw$$3);
    return luckyDraw$$3;
  }

}
