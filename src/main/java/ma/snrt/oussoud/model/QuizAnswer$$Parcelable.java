/*
 * Lets a QuizAnswer travel through an Android Parcel using Parceler's IdentityCollection, so
 * repeated references to one answer share a single entry. write puts an identity key, then
 * responseAr and responseFr, reading them through reflection. read takes them back in that order
 * into a new QuizAnswer, or returns the instance already built for a known key.
 */
package ma.snrt.oussoud.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QuizAnswer$$Parcelable implements Parcelable, ParcelWrapper<ma.snrt.oussoud.model.QuizAnswer> {

    private ma.snrt.oussoud.model.QuizAnswer quizAnswer$$0;

    /**
     * Android rebuilds the wrapper through this CREATOR. Each call to createFromParcel begins with
     * an empty IdentityCollection.
     */
    public static final Parcelable.Creator<QuizAnswer$$Parcelable> CREATOR = new Parcelable.Creator<QuizAnswer$$Parcelable>() {
                @Override
                public QuizAnswer$$Parcelable createFromParcel(Parcel parcel) {
                    return new QuizAnswer$$Parcelable(QuizAnswer$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public QuizAnswer$$Parcelable[] newArray(int size) {
                    return new QuizAnswer$$Parcelable[size];
                }
            };

    public QuizAnswer$$Parcelable(ma.snrt.oussoud.model.QuizAnswer quizAnswer) {
        quizAnswer$$0 = quizAnswer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per top-level write keeps the identity keys local to this parcel.
        write(quizAnswer$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ma.snrt.oussoud.model.QuizAnswer quizAnswer, Parcel parcel, int flags, IdentityCollection ParcelIdentityCollection) {
        // A result of -1 means this answer has not yet been written into this parcel.
        int identity = ParcelIdentityCollection.getKey(quizAnswer);
        if (identity != -1) {
            // Only the key is written for a repeat, and the reader maps it back to the instance it
            // already built.
            parcel.writeInt(identity);
        } else {
            // The new key goes out before the fields so the reader can register the object first.
            parcel.writeInt(ParcelIdentityCollection.put(quizAnswer));
            // responseAr is written before responseFr; read() must keep that order.
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.QuizAnswer.class, quizAnswer, "responseAr"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.QuizAnswer.class, quizAnswer, "responseFr"));
        }
    }

    @Override
    public ma.snrt.oussoud.model.QuizAnswer getParcel() {
        return quizAnswer$$0;
    }

    public static ma.snrt.oussoud.model.QuizAnswer read(Parcel parcel, IdentityCollection ParcelIdentityCollection) {
        ma.snrt.oussoud.model.QuizAnswer result;
        int identity = parcel.readInt();
        if (ParcelIdentityCollection.containsKey(identity)) {
            // A reserved key whose object is not yet complete signals a reference loop, so reading
            // stops with an exception.
            if (ParcelIdentityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ma.snrt.oussoud.model.QuizAnswer) ParcelIdentityCollection.get(identity);
        } else {
            // The object is registered under a reserved key before its fields are read, then also
            // under the parcel's own key, so later references to that key resolve to it.
            int realIdentity = ParcelIdentityCollection.reserve();
            ma.snrt.oussoud.model.QuizAnswer quizAnswer = new ma.snrt.oussoud.model.QuizAnswer();
            ParcelIdentityCollection.put(realIdentity, quizAnswer);
            InjectionUtil.setField(ma.snrt.oussoud.model.QuizAnswer.class, quizAnswer, "responseAr", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.QuizAnswer.class, quizAnswer, "responseFr", parcel.readString());
            result = quizAnswer;
            ParcelIdentityCollection.put(identity, result);
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
