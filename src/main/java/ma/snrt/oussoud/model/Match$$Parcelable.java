/*
 * Lets a Match be written to an Android Parcel and rebuilt from it through Parceler's runtime
 * helpers. The wrapper holds one Match; writeToParcel and CREATOR each start a fresh
 * IdentityCollection, while the static write and read take a caller's collection, so a Match
 * nested inside another Parcelable is written once and later references reuse its key. Fields are
 * reached by name through InjectionUtil, so renaming a field in Match without updating the strings
 * here breaks both directions. read must consume values in exactly the order write produces them.
 */
package ma.snrt.oussoud.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Match$$Parcelable implements Parcelable, ParcelWrapper<ma.snrt.oussoud.model.Match> {

    private ma.snrt.oussoud.model.Match match$$0;

    /**
     * Android finds this field by name to rebuild wrappers; each createFromParcel uses a new
     * identity table, so objects are shared only within one parcel.
     */
    public static final Parcelable.Creator<Match$$Parcelable> CREATOR = new Parcelable.Creator<Match$$Parcelable>() {
                @Override
                public Match$$Parcelable createFromParcel(Parcel parcel) {
                    return new Match$$Parcelable(Match$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public Match$$Parcelable[] newArray(int size) {
                    return new Match$$Parcelable[size];
                }
            };

    public Match$$Parcelable(ma.snrt.oussoud.model.Match match) {
        match$$0 = match;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(match$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an int key first: when the Match was already written with this collection, only its
     * key goes out and the fields are skipped, so a repeated reference costs one int.
     */
    public static void write(ma.snrt.oussoud.model.Match match, Parcel parcel, int flags, IdentityCollection ParcelIdentityCollection) {
        int identity = ParcelIdentityCollection.getKey(match);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the Match and returns its new key, written before the fields so read
            // can map the key back to the rebuilt object.
            parcel.writeInt(ParcelIdentityCollection.put(match));
            // Nineteen String fields plus the status name go out as strings in a fixed order, id
            // first and substituteB last, which read repeats exactly.
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "id"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "opponent"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "logo"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "local"));
            // The enum is written by its constant name, with null kept as a null string; read
            // rebuilds it with Enum.valueOf, so renaming a Status constant makes parcels written
            // under the old name fail with IllegalArgumentException.
            ma.snrt.oussoud.model.Match.Status status$$0 = InjectionUtil.getField(ma.snrt.oussoud.model.Match.Status.class, ma.snrt.oussoud.model.Match.class, match, "status");
            parcel.writeString(((status$$0 == null)?null:status$$0.name()));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "scoreA"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "scoreB"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "city"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "country"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "pitch"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "date"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "time"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "url"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "typeMatch"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "commentator"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "channel"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "formationA"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "formationB"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "substituteA"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Match.class, match, "substituteB"));
        }
    }

    @Override
    public ma.snrt.oussoud.model.Match getParcel() {
        return match$$0;
    }

    /**
     * Reads the key; a key already mapped returns the stored Match instead of reading fields,
     * matching the short form write emits for repeats.
     */
    public static ma.snrt.oussoud.model.Match read(Parcel parcel, IdentityCollection ParcelIdentityCollection) {
        ma.snrt.oussoud.model.Match result;
        int identity = parcel.readInt();
        if (ParcelIdentityCollection.containsKey(identity)) {
            // A reserved key means its object is still being built, so returning it would hand out
            // an unfinished instance; the method throws instead.
            if (ParcelIdentityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ma.snrt.oussoud.model.Match) ParcelIdentityCollection.get(identity);
        } else {
            // The empty Match is registered under a fresh reserved key before any field is read,
            // and at the end it is also stored under the key read from the parcel.
            int realIdentity = ParcelIdentityCollection.reserve();
            ma.snrt.oussoud.model.Match match = new ma.snrt.oussoud.model.Match();
            ParcelIdentityCollection.put(realIdentity, match);
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "id", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "opponent", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "logo", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "local", parcel.readString());
            java.lang.String status$$1 = parcel.readString();
            // A null string restores a null status; any other text must equal a Status constant
            // name, e.g. PLAYED, or valueOf throws.
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "status", ((status$$1 == null)?null:Enum.valueOf(ma.snrt.oussoud.model.Match.Status.class, status$$1)));
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "scoreA", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "scoreB", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "city", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "country", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "pitch", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "date", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "time", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "url", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "typeMatch", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "commentator", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "channel", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "formationA", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "formationB", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "substituteA", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Match.class, match, "substituteB", parcel.readString());
            result = match;
            // Maps the parcel's own key to the finished Match, so later occurrences of that key in
            // the same parcel return this object.
            ParcelIdentityCollection.put(identity, result);
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
