/*
 * Packs a News item into an Android Parcel and back, using Parceler's IdentityCollection to write
 * each distinct News once per parcel. Instance methods wrap one News and start a fresh identity
 * table; the static write and read accept a caller's table so other wrappers can embed News. Its
 * eight string fields are read and written reflectively by field name, in the same order on both
 * sides.
 */
package ma.snrt.oussoud.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class News$$Parcelable implements Parcelable, ParcelWrapper<ma.snrt.oussoud.model.News> {

    private ma.snrt.oussoud.model.News news$$0;

    public static final Parcelable.Creator<News$$Parcelable> CREATOR = new Parcelable.Creator<News$$Parcelable>() {
                @Override
                public News$$Parcelable createFromParcel(Parcel parcel) {
                    return new News$$Parcelable(News$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public News$$Parcelable[] newArray(int size) {
                    return new News$$Parcelable[size];
                }
            };

    public News$$Parcelable(ma.snrt.oussoud.model.News news) {
        news$$0 = news;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(news$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * On a repeat News only its key is written; otherwise the key from put precedes the eight
     * fields, nulls included, from id to content. Two references to one News thus give key k plus
     * eight strings, then k alone; on read the second k returns the same object.
     */
    public static void write(ma.snrt.oussoud.model.News news, Parcel parcel, int flags, IdentityCollection ParcelIdentityCollection) {
        int identity = ParcelIdentityCollection.getKey(news);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(ParcelIdentityCollection.put(news));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.News.class, news, "id"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.News.class, news, "title"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.News.class, news, "category"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.News.class, news, "publishDate"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.News.class, news, "type"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.News.class, news, "image"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.News.class, news, "videoUrl"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.News.class, news, "content"));
        }
    }

    @Override
    public ma.snrt.oussoud.model.News getParcel() {
        return news$$0;
    }

    /**
     * Mirrors write: reads the key, returns the known News for a repeated key, or builds a new one
     * and reads the eight strings in write's order.
     */
    public static ma.snrt.oussoud.model.News read(Parcel parcel, IdentityCollection ParcelIdentityCollection) {
        ma.snrt.oussoud.model.News result;
        int identity = parcel.readInt();
        if (ParcelIdentityCollection.containsKey(identity)) {
            // Throws when the key is still reserved, meaning this News is referenced before its
            // own read finished.
            if (ParcelIdentityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ma.snrt.oussoud.model.News) ParcelIdentityCollection.get(identity);
        } else {
            // Registering the empty News under a reserved key first lets nested lookups find it;
            // after all fields are set it is stored under the parcel's key too.
            int realIdentity = ParcelIdentityCollection.reserve();
            ma.snrt.oussoud.model.News news = new ma.snrt.oussoud.model.News();
            ParcelIdentityCollection.put(realIdentity, news);
            InjectionUtil.setField(ma.snrt.oussoud.model.News.class, news, "id", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.News.class, news, "title", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.News.class, news, "category", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.News.class, news, "publishDate", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.News.class, news, "type", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.News.class, news, "image", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.News.class, news, "videoUrl", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.News.class, news, "content", parcel.readString());
            result = news;
            ParcelIdentityCollection.put(identity, result);
        }
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this is 0.
        return 0;
    }
}
