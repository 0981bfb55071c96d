/*
 * Holds one news item parsed from JSON; all eight values, including publishDate and videoUrl, stay
 * raw strings with no parsing or checks.
 */
package ma.snrt.oussoud.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class News {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("category")
    private String category;

    /**
     * Maps publish_date; News$$Parcelable refers to this field by the name publishDate, so
     * renaming it breaks parceling.
     */
    @SerializedName("publish_date")
    private String publishDate;

    @SerializedName("type")
    private String type;

    @SerializedName("image")
    private String image;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("content")
    private String content;


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getContent() {
        return content;
    }
}
