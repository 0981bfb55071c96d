/*
 * Lets a Formation travel through an Android Parcel using Parceler's IdentityCollection. An
 * instance written twice into one parcel is stored once, and both references read back as one
 * object. write puts an identity key first, then the three string fields nameAr, shirtNumber and
 * nameFr, reading them through reflection. read consumes the same sequence and sets the fields the
 * same way, so the two orders must stay identical.
 */
package ma.snrt.oussoud.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Formation$$Parcelable implements Parcelable, ParcelWrapper<ma.snrt.oussoud.model.Formation> {

    private ma.snrt.oussoud.model.Formation formation$$0;

    /**
     * Android finds this CREATOR to rebuild the wrapper. Each createFromParcel starts a fresh
     * IdentityCollection.
     */
    public static final Parcelable.Creator<Formation$$Parcelable> CREATOR = new Parcelable.Creator<Formation$$Parcelable>() {
                @Override
                public Formation$$Parcelable createFromParcel(Parcel parcel) {
                    return new Formation$$Parcelable(Formation$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public Formation$$Parcelable[] newArray(int size) {
                    return new Formation$$Parcelable[size];
                }
            };

    public Formation$$Parcelable(ma.snrt.oussoud.model.Formation formation) {
        formation$$0 = formation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per top-level write scopes the identity keys to this one parcel.
        write(formation$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ma.snrt.oussoud.model.Formation formation, Parcel parcel, int flags, IdentityCollection ParcelIdentityCollection) {
        // getKey returns -1 for an object not yet written into this parcel.
        int identity = ParcelIdentityCollection.getKey(formation);
        if (identity != -1) {
            // Back-reference: only the key is written, and the reader resolves it from the objects
            // it has already built.
            parcel.writeInt(identity);
        } else {
            // put assigns and returns a new key. It is written before the fields so the reader can
            // register the object before filling it.
            parcel.writeInt(ParcelIdentityCollection.put(formation));
            // The field order nameAr, shirtNumber, nameFr must match the reads in read().
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Formation.class, formation, "nameAr"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Formation.class, formation, "shirtNumber"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Formation.class, formation, "nameFr"));
        }
    }

    @Override
    public ma.snrt.oussoud.model.Formation getParcel() {
        return formation$$0;
    }

    public static ma.snrt.oussoud.model.Formation read(Parcel parcel, IdentityCollection ParcelIdentityCollection) {
        ma.snrt.oussoud.model.Formation result;
        // Every entry starts with its identity key, as written by write().
        int identity = parcel.readInt();
        if (ParcelIdentityCollection.containsKey(identity)) {
            // A key that is reserved but not yet filled points back to an object still being
            // built, so it cannot be returned.
            if (ParcelIdentityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ma.snrt.oussoud.model.Formation) ParcelIdentityCollection.get(identity);
        } else {
            // The new object is registered under a reserved key before its fields are read. It is
            // also registered under the key read from the parcel, so later back-references to that
            // key resolve to the same instance.
            int realIdentity = ParcelIdentityCollection.reserve();
            ma.snrt.oussoud.model.Formation formation = new ma.snrt.oussoud.model.Formation();
            ParcelIdentityCollection.put(realIdentity, formation);
            InjectionUtil.setField(ma.snrt.oussoud.model.Formation.class, formation, "nameAr", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Formation.class, formation, "shirtNumber", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Formation.class, formation, "nameFr", parcel.readString());
            result = formation;
            ParcelIdentityCollection.put(identity, result);
        }
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
