/*
 * Holds a quiz question parsed from JSON plus an answers list set later through setAnswers;
 * Quiz$$Parcelable carries both through parcels by field name.
 */
package ma.snrt.oussoud.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Quiz {
    @SerializedName("id")
    private String id;

    @SerializedName("question")
    private String question;

    @SerializedName("picture")
    private String picture;

    @SerializedName("index")
    private String index;

    @SerializedName("responses")
    private String responses;

    // Not in the JSON: filled by the app from the responses string.
    private ArrayList<QuizAnswer> answers;


    public String getQuestion() {
        return question;
    }

    public String getPicture() {
        return picture;
    }

    public String getIndex() {
        return index;
    }

    public String getResponses() {
        return responses;
    }

    /**
     * Returns the list given to setAnswers, or null before that call; callers get the stored list
     * itself.
     */
    public ArrayList<QuizAnswer> getAnswers() {
        return answers;
    }

    /**
     * Stores the caller's list by reference, so later edits to it change this quiz's answers.
     */
    public void setAnswers(ArrayList<QuizAnswer> answers) {
        this.answers = answers;
    }
}
