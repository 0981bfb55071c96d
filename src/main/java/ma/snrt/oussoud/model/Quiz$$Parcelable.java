/*
 * Moves a Quiz, including its list of QuizAnswer objects, into and out of an Android Parcel. After
 * five strings it writes the answer count and hands each answer to QuizAnswer$$Parcelable with the
 * same IdentityCollection, so an answer object appearing twice is written once and restored as one
 * shared instance. The instance methods start a new collection per parcel; the static ones share
 * the caller's. read must consume strings, count and answers in the order write produced them.
 */
package ma.snrt.oussoud.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Quiz$$Parcelable implements Parcelable, ParcelWrapper<ma.snrt.oussoud.model.Quiz> {

    private ma.snrt.oussoud.model.Quiz quiz$$0;

    public static final Parcelable.Creator<Quiz$$Parcelable> CREATOR = new Parcelable.Creator<Quiz$$Parcelable>() {
                @Override
                public Quiz$$Parcelable createFromParcel(Parcel parcel) {
                    return new Quiz$$Parcelable(Quiz$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public Quiz$$Parcelable[] newArray(int size) {
                    return new Quiz$$Parcelable[size];
                }
            };

    public Quiz$$Parcelable(ma.snrt.oussoud.model.Quiz quiz) {
        quiz$$0 = quiz;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(quiz$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A Quiz already in the collection is written as its key alone; otherwise come the key, five
     * strings, then the answers list.
     */
    public static void write(ma.snrt.oussoud.model.Quiz quiz, Parcel parcel, int flags, IdentityCollection ParcelIdentityCollection) {
        int identity = ParcelIdentityCollection.getKey(quiz);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(ParcelIdentityCollection.put(quiz));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Quiz.class, quiz, "id"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Quiz.class, quiz, "question"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Quiz.class, quiz, "picture"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Quiz.class, quiz, "index"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, ma.snrt.oussoud.model.Quiz.class, quiz, "responses"));
            java.util.ArrayList<ma.snrt.oussoud.model.QuizAnswer> answers$$0 = InjectionUtil.getField(new InjectionUtil.GenericType<java.util.ArrayList<ma.snrt.oussoud.model.QuizAnswer>>(), ma.snrt.oussoud.model.Quiz.class, quiz, "answers");
            // -1 marks a null list, distinct from an empty list written as count 0, so read
            // restores either: -1 gives null, 0 gives a new empty ArrayList.
            if (answers$$0 == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(answers$$0.size());
                // Each answer is written through the shared collection, so an answer repeated in
                // the list costs one int the second time.
                for (ma.snrt.oussoud.model.QuizAnswer quizAnswer$$0 : answers$$0) {
                    ma.snrt.oussoud.model.QuizAnswer$$Parcelable.write(quizAnswer$$0, parcel, flags, ParcelIdentityCollection);
                }
            }
        }
    }

    @Override
    public ma.snrt.oussoud.model.Quiz getParcel() {
        return quiz$$0;
    }

    /**
     * Reads the key first and returns the known Quiz for a repeated key; otherwise it rebuilds the
     * fields in write's order.
     */
    public static ma.snrt.oussoud.model.Quiz read(Parcel parcel, IdentityCollection ParcelIdentityCollection) {
        ma.snrt.oussoud.model.Quiz result;
        int identity = parcel.readInt();
        if (ParcelIdentityCollection.containsKey(identity)) {
            // Reserved means this Quiz is still being built, so returning it would hand out an
            // unfinished object; reading stops with an exception.
            if (ParcelIdentityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ma.snrt.oussoud.model.Quiz) ParcelIdentityCollection.get(identity);
        } else {
            // The new Quiz is registered under a reserved key before its answers are read, and
            // stored under the parcel's key once complete.
            int realIdentity = ParcelIdentityCollection.reserve();
            ma.snrt.oussoud.model.Quiz quiz = new ma.snrt.oussoud.model.Quiz();
            ParcelIdentityCollection.put(realIdentity, quiz);
            InjectionUtil.setField(ma.snrt.oussoud.model.Quiz.class, quiz, "id", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Quiz.class, quiz, "question", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Quiz.class, quiz, "picture", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Quiz.class, quiz, "index", parcel.readString());
            InjectionUtil.setField(ma.snrt.oussoud.model.Quiz.class, quiz, "responses", parcel.readString());
            int answersSize$$0 = parcel.readInt();
            java.util.ArrayList<ma.snrt.oussoud.model.QuizAnswer> answers$$1 = null;
            // Any negative count leaves answers null; a count of 3 reads exactly three QuizAnswer
            // records into an ArrayList sized up front.
            if (answersSize$$0 >= 0) {
                answers$$1 = new java.util.ArrayList<ma.snrt.oussoud.model.QuizAnswer>(answersSize$$0);
                for (int answersIndex$$0 = 0; answersIndex$$0 < answersSize$$0; answersIndex$$0++) {
                    answers$$1.add(ma.snrt.oussoud.model.QuizAnswer$$Parcelable.read(parcel, ParcelIdentityCollection));
                }
            }
            InjectionUtil.setField(ma.snrt.oussoud.model.Quiz.class, quiz, "answers", answers$$1);
            result = quiz;
            ParcelIdentityCollection.put(identity, result);
        }
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
