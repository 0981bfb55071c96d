/*
 * Holds one match as parsed from JSON, with every value except status kept as a raw string,
 * including scores, date and time. Each @SerializedName ties a snake_case JSON key to a camelCase
 * field; Match$$Parcelable reads and writes these same fields by their Java names, so a renamed
 * field must be renamed there too.
 */
package ma.snrt.oussoud.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Match {
    /**
     * Gson maps the JSON strings playing, fixture and played to these constants, while
     * Match$$Parcelable stores them by constant name instead.
     */
    public enum Status {
        @SerializedName("playing")
        PLAYING,
        @SerializedName("fixture")
        FIXTURE,
        @SerializedName("played")
        PLAYED
    }

    @SerializedName("id")
    private String id;

    @SerializedName("opponent")
    private String opponent;

    @SerializedName("logo")
    private String logo;

    @SerializedName("local")
    private String local;

    @SerializedName("status")
    private Status status;

    /**
     * Kept as a string; parse it before comparing numerically, since as text "10" sorts before
     * "9".
     */
    @SerializedName("score_a")
    private String scoreA;

    @SerializedName("score_b")
    private String scoreB;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("pitch")
    private String pitch;

    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    @SerializedName("url")
    private String url;

    @SerializedName("type_match")
    private String typeMatch;

    @SerializedName("commentator")
    private String commentator;

    @SerializedName("channel")
    private String channel;

    @SerializedName("formation_a")
    private String formationA;

    @SerializedName("formation_b")
    private String formationB;

    @SerializedName("substitute_a")
    private String substituteA;

    @SerializedName("substitute_b")
    private String substituteB;


    public String getId() {
        return id;
    }

    public String getOpponent() {
        return opponent;
    }

    public String getLogo() {
        return logo;
    }

    public String getLocal() {
        return local;
    }

    public Status getStatus() {
        return status;
    }

    public String getScoreA() {
        return scoreA;
    }

    public String getScoreB() {
        return scoreB;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getPitch() {
        return pitch;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getTypeMatch() {
        return typeMatch;
    }

    public String getCommentator() {
        return commentator;
    }

    public String getChannel() {
        return channel;
    }

    public String getFormationA() {
        return formationA;
    }

    public String getFormationB() {
        return formationB;
    }

    public String getSubstituteA() {
        return substituteA;
    }

    public String getSubstituteB() {
        return substituteB;
    }

    /**
     * Tests the argument, not the stored local field: true only for exactly "1", false for null,
     * "01" or " 1".
     */
    public boolean isLocal(String local) {
        return "1".equals(local);
    }
}
