/*
 * Sends a Post through an Android Parcel as its type code, its banner image and its link text, in
 * that order. writeToParcel and CREATOR each make a new IdentityCollection, and the static write
 * and read use it to record every object they pass. The banner Avatar goes through
 * Avatar$$Parcelable with the same collection, so one Avatar shared by several objects in one
 * parcel comes back as a single shared instance.
 */
package cloud.fennolor.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Post$$Parcelable implements Parcelable, ParcelWrapper<cloud.fennolor.center.model.Post> {

    /**
     * createFromParcel gives each decode its own IdentityCollection; the static read can also be
     * called with a collection from an outer object.
     */
    public static final Parcelable.Creator<Post$$Parcelable> CREATOR = new Parcelable.Creator<Post$$Parcelable>() {
        @Override
        public Post$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Post$$Parcelable(Post$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Post$$Parcelable[] newArray(int size) {
            return new Post$$Parcelable[size];
        }
    };
    private cloud.fennolor.center.model.Post post$$0;

    public Post$$Parcelable(cloud.fennolor.center.model.Post post$$2) {
        post$$0 = post$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(post$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(cloud.fennolor.center.model.Post post$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // getKey tells by identity whether this Post was already written; -1 means it was not.
        int mapIndex$$1 = identityMap$$1.getKey(post$$1);
        if (mapIndex$$1 != -1) {
            // Only the index is written for a repeat, and read maps it back to the instance it
            // already built.
            parcel$$3.writeInt(mapIndex$$1);
        } else {
            // The new index goes out before the fields; post_type, banner_image and linked_to
            // follow in the order read expects.
            parcel$$3.writeInt(identityMap$$1.put(post$$1));
            parcel$$3.writeInt(post$$1.post_type);
            // The Avatar is written inline with the shared collection, so a repeated Avatar
            // becomes just an index.
            cloud.fennolor.center.model.Avatar$$Parcelable.write(post$$1.banner_image, parcel$$3, flags, identityMap$$1);
            parcel$$3.writeString(post$$1.linked_to);
        }
    }

    @Override
    public cloud.fennolor.center.model.Post getParcel() {
        return post$$0;
    }

    public static cloud.fennolor.center.model.Post read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$2) {
        // A known index returns an earlier Post, and an unknown one means three fields follow.
        int mapIndex$$2 = parcel$$4.readInt();
        if (identityMap$$2.containsKey(mapIndex$$2)) {
            // A reserved index means this Post is still under construction higher up, so returning
            // it would expose an unfinished object and read throws instead.
            if (identityMap$$2.isReserved(mapIndex$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (cloud.fennolor.center.model.Post) identityMap$$2.get(mapIndex$$2);
            }
        } else {
            // The slot is reserved and the empty Post placed in it before the fields are read, so
            // a nested Avatar read that refers back can see it.
            int mapIndex$$3 = identityMap$$2.reserve();
            cloud.fennolor.center.model.Post post$$3 = new cloud.fennolor.center.model.Post();
            identityMap$$2.put(mapIndex$$3, post$$3);
            post$$3.post_type = parcel$$4.readInt();
            post$$3.banner_image = cloud.fennolor.center.model.Avatar$$Parcelable.read(parcel$$4, identityMap$$2);
            post$$3.linked_to = parcel$$4.readString();
            // Filing the Post under the writer's index lets later references in this parcel
            // resolve to it.
            identityMap$$2.put(mapIndex$$2, post$$3);
            return post$$3;
        }
    }

    /**
     * The parcel carries no file descriptors, so the flag mask is 0.
     */
    @Override
    public int describeContents() { return 0; }
}
