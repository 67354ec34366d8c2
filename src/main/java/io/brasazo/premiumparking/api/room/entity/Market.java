/*
 * Holds one market both as a Gson model and as a row of the Market table keyed by market_id. Its
 * coordinates are doubles, while the map zoom is a float read from android_map_zoom and stored as
 * map_zoom. The distance is Ignore and lives only on the object. The one derived value,
 * isPremiumNews, compares the raw home-screen string with a fixed literal.
 */
package io.brasazo.premiumparking.api.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;
import io.brasazo.premiumparking.api.models.Photo;
import java.io.Serializable;

/**
 * A market: a city or area the app sells parking in, with its time zone and map position.
 */
@Entity(tableName = "Market")
public class Market implements Serializable {
    /**
     * A long, matching Location.marketID and DestinationEntity.marketId.
     */
    @PrimaryKey
    @SerializedName("id")
    @ColumnInfo(name = "market_id")
    private long marketID;

    @SerializedName("name")
    @ColumnInfo(name = "name")
    private String name;

    /**
     * Stored as the server's string; nothing here parses or checks the zone name.
     */
    @SerializedName("tzinfo_name")
    @ColumnInfo(name = "tzinfo_name")
    private String tzInfoName;

    /**
     * Doubles here, while Location stores its coordinates as floats.
     */
    @SerializedName("latitude")
    @ColumnInfo(name = "latitude")
    private double latitude;

    @SerializedName("longitude")
    @ColumnInfo(name = "longitude")
    private double longitude;

    /**
     * 0 when the key is absent, since the field is a primitive float.
     */
    @SerializedName("android_map_zoom")
    @ColumnInfo(name = "map_zoom")
    private float zoom;

    @SerializedName("state")
    @ColumnInfo(name = "state")
    private String state;

    @SerializedName("photo")
    @ColumnInfo(name = "photo")
    private Photo photo;

    @SerializedName("default_home_screen")
    @ColumnInfo(name = "default_home_screen ")
    private String defaultHomeScreen;

    /** Distance from the user in miles, where it was measured. */
    @Ignore
    private float distance;

    public long getMarketID() {
        return marketID;
    }

    public void setMarketID(long marketID) {
        this.marketID = marketID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTzInfoName() {
        return tzInfoName;
    }

    public void setTzInfoName(String tzInfoName) {
        this.tzInfoName = tzInfoName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    /** The market opens on the home screen (its premium locations and news) rather than the map. */
    public boolean isPremiumNews() {
        // Literal first, so a null defaultHomeScreen gives false instead of throwing; the match is
        // exact, so "Home" or " home" also gives false.
        return "home".equals(defaultHomeScreen);
    }

    public String getDefaultHomeScreen() {
        return defaultHomeScreen;
    }

    public void setDefaultHomeScreen(String defaultHomeScreen) {
        this.defaultHomeScreen = defaultHomeScreen;
    }

    /**
     * 0 on any market read from the cache, since Room does not store this field.
     */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
