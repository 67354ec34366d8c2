/*
 * A user's vehicle in the form Gson reads it, Room stores it in the Vehicle table, and Android
 * passes it between components. Identity rests on vehicleId alone: equals and hashCode use no
 * other field. Parceling goes through Java serialization of the whole object, so every field is
 * carried except the transient subscriptionIds. Gson skips that field by default, and Room skips
 * it through @Ignore.
 */
package io.brasazo.premiumparking.api.room.entity;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;
import io.brasazo.premiumparking.api.models.lists.SubscriptionsList;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vehicle of the user, with the subscriptions it is registered to. Two vehicles are the same
 * vehicle when their ids are equal, whichever screen or response they came from.
 */
@Entity(tableName = "Vehicle")
public class Vehicle implements Serializable, Parcelable {
    @PrimaryKey
    @SerializedName("id")
    @ColumnInfo(name = "vehicleId")
    private int vehicleId;

    /**
     * The class has a no-argument constructor, so Gson runs these initializers: a missing key
     * keeps the empty string, but an explicit JSON null still sets null. state and stateFull have
     * no default.
     */
    @SerializedName("color")
    @ColumnInfo(name = "color")
    private String color = "";

    @SerializedName("make")
    @ColumnInfo(name = "make")
    private String make = "";

    @SerializedName("license_plate")
    @ColumnInfo(name = "license_plate")
    private String licensePlate = "";

    /**
     * Read from type or body_type.
     */
    @SerializedName(value = "type", alternate = {"body_type"})
    @ColumnInfo(name = "type")
    private String type = "";

    @SerializedName("state")
    @ColumnInfo(name = "state")
    private String state;

    @SerializedName(value = "state_full_name", alternate = {"state_name"})
    @ColumnInfo(name = "state_full_name")
    private String stateFull;

    @SerializedName("subscriptions")
    @ColumnInfo(name = "subscriptions")
    private SubscriptionsList subscriptions;

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateFull() {
        return stateFull;
    }

    public void setStateFull(String stateFull) {
        this.stateFull = stateFull;
    }

    public SubscriptionsList getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(SubscriptionsList subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * Ids of the subscriptions chosen for this vehicle when it is saved; not stored.
     */
    @Ignore
    private transient List<Long> subscriptionIds;

    /**
     * The ids chosen for saving, or else those of the subscriptions the vehicle has.
     */
    public List<Long> getSubscriptionIds() {
        // A list that has been set wins even when it is empty, which means no subscription was
        // chosen.
        if (subscriptionIds != null) {
            return subscriptionIds;
        }
        // Otherwise a new list is built on every call, so changing the returned list does not
        // change the vehicle; a null subscriptions gives an empty list.
        List<Long> ids = new ArrayList<>();
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                ids.add(subscription.getSubscriptionId());
            }
        }
        return ids;
    }

    public void setSubscriptionIds(List<Long> subscriptionIds) {
        this.subscriptionIds = subscriptionIds;
    }

    /** The vehicle's id as the one-element list the cost and purchase requests take. */
    public List<Integer> getIdList() {
        return Collections.singletonList(vehicleId);
    }

    @Override
    public boolean equals(Object other) {
        // && binds tighter than ||, so this means identity, or the same id with exactly the same
        // class; a subclass instance is never equal to a Vehicle that has its id.
        return this == other || other instanceof Vehicle && ((Vehicle) other).vehicleId == vehicleId
                && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        // The id itself, which matches equals.
        return vehicleId;
    }

    @Override
    public String toString() {
        // Color, make, type and the full state name are left out.
        return "Vehicle(vehicleId=" + vehicleId + ", licensePlate=" + licensePlate + ", state=" + state + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds the serialized object, so the reader gets a separate copy, and
        // subscriptionIds comes back null.
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<Vehicle> CREATOR = new Parcelable.Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel source) {
            // Reads back what writeToParcel wrote; the cast relies on the parcel being read in the
            // order it was written.
            return (Vehicle) source.readSerializable();
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
}
