/*
 * Gson-mapped, Serializable description of a wallpaper entry. Each field is bound to a JSON key by
 * SerializedName. The fields cover flags, mod data, paired keyboard and live wallpaper previews,
 * media URLs, uploader and rating data, and challenge info. toString renders shortName and
 * category in a fixed template.
 */
package app.wallpaper3;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.InterpolationUtils;

public class WallpaperInfo2 implements Serializable {
    /**
     * This flag, like is_premium and is_promoted, is read as an int, so the JSON must send a
     * number; a JSON boolean fails to parse.
     */
    @SerializedName("is_aigenerated")
    public int isAiGenerated;
    /**
     * Private fields are still filled by Gson through reflection, even though this class never
     * reads them.
     */
    @SerializedName("lw_type")
    private String lwType;
    @SerializedName("minAppVersion")
    public String minAppVersion;
    @SerializedName("mod_type")
    private String modType;
    @SerializedName("mod_ver")
    public int modVersion;
    @SerializedName("paired_keyboard_preview")
    public String pairedKeyboardPreview;
    @SerializedName("paired_keyboard_preview_video")
    public String pairedKeyboardPreviewVideo;
    @SerializedName("paired_livewallpaper")
    public String pairedLivewallpaper;
    @SerializedName("is_premium")
    private int isPremium;
    @SerializedName("is_promoted")
    private int isPromoted;
    @SerializedName("title")
    public String title;
    @SerializedName("shortname")
    public String shortName;
    @SerializedName("categ")
    public String category;
    @SerializedName("cover")
    public String cover;
    @SerializedName("preview")
    public String preview;
    @SerializedName("vfx_overlay")
    public String vfxOverlay;
    @SerializedName("vfx_touch")
    public String vfxTouch;
    /**
     * Popularity, votes and rating are held as strings, so numeric JSON values arrive as their
     * text.
     */
    @SerializedName("popularity")
    private String popularity;
    @SerializedName("user")
    private String user;
    @SerializedName("user_uuid")
    private String userUuid;
    @SerializedName("user_picture")
    private String userPicture;
    @SerializedName("votes")
    private String votes;
    @SerializedName("rating")
    private String rating;
    @SerializedName("preview_video")
    public String previewVideo;
    @SerializedName("preview_video_portrait")
    public String previewVideoPortrait;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("preview_img")
    public String previewImg;
    @SerializedName("resource_img")
    public String resourceImg;
    @SerializedName("thumb_img")
    public String thumbImg;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("url")
    private String url;

    /**
     * shared_ct is read as a boolean, unlike the int flags above.
     */
    @SerializedName("shared_ct")
    public boolean sharedCt;
    @SerializedName("challenge_place")
    public int challengePlace;

    static {
        WallpaperInfo2 ws = new WallpaperInfo2();
        ws.shortName = "";
        ws.cover = "";
        ws.preview = "";
        ws.previewImg = "";
        new ArrayList();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("{ ");
        stringBuilder.append(this.shortName);
        stringBuilder.append(" null ");
        // The text "null" is a literal in the template, not a field value. For example, shortName
        // "sky" gives output starting with "{ sky null ", followed by the category and the fixed
        // tail passed to appendAndBuild.
        return InterpolationUtils.appendAndBuild(stringBuilder, this.category, " catTop null selectedCat null }");
    }
}
