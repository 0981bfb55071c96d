/*
 * Holds one player's profile as parsed from JSON and writes it to an Android Parcel by hand. The
 * sixteen values, from identity and body data to match counts and social links, are all strings.
 * writeToParcel and the Parcel constructor must list fields in the same order, because a Parcel
 * carries no field names; CREATOR calls that constructor.
 */
package ma.snrt.oussoud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Player implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("shirt_number")
    private String shirtNumber;

    @SerializedName("position")
    private String position;

    @SerializedName("photo")
    private String photo;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("weight")
    private String weight;

    @SerializedName("height")
    private String height;

    @SerializedName("country")
    private String country;

    @SerializedName("club")
    private String club;

    @SerializedName("won_match")
    private String wonMatch;

    @SerializedName("lost_match")
    private String lostMatch;

    @SerializedName("instagram_link")
    private String instagramLink;

    @SerializedName("fb_link")
    private String fbLink;

    @SerializedName("twitter_link")
    private String twitterLink;

    /**
     * Gives reflective deserializers such as Gson an empty Player whose fields they then fill.
     */
    public Player() {
    }

    /**
     * Reads sixteen strings in writeToParcel's order; moving one line shifts values into the wrong
     * fields without any error.
     */
    protected Player(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        shirtNumber = in.readString();
        position = in.readString();
        photo = in.readString();
        birthday = in.readString();
        weight = in.readString();
        height = in.readString();
        country = in.readString();
        club = in.readString();
        wonMatch = in.readString();
        lostMatch = in.readString();
        instagramLink = in.readString();
        fbLink = in.readString();
        twitterLink = in.readString();
    }

    /**
     * Android looks up this field by name; newArray only allocates, and filling the array is left
     * to the caller.
     */
    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(shirtNumber);
        dest.writeString(position);
        dest.writeString(photo);
        dest.writeString(birthday);
        dest.writeString(weight);
        dest.writeString(height);
        dest.writeString(country);
        dest.writeString(club);
        dest.writeString(wonMatch);
        dest.writeString(lostMatch);
        dest.writeString(instagramLink);
        dest.writeString(fbLink);
        dest.writeString(twitterLink);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    public String getPhoto() {
        return photo;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getCountry() {
        return country;
    }

    public String getClub() {
        return club;
    }

    public String getWonMatch() {
        return wonMatch;
    }

    public String getLostMatch() {
        return lostMatch;
    }

    public String getInstagramLink() {
        return instagramLink;
    }

    public String getFbLink() {
        return fbLink;
    }

    public String getTwitterLink() {
        return twitterLink;
    }
}
