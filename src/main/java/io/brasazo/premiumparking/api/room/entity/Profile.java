/*
 * Holds the signed-in user's profile in the form both Gson and Room use: JSON keys from
 * @SerializedName fill the fields, and Room stores the same fields in the Profile table under the
 * @ColumnInfo names. equals compares every stored value field by field. hashCode hashes only the
 * id and four contact strings, which stays consistent because equal profiles agree on those five.
 * isNotificationsEquals compares a subset of the notification flags and is reused inside equals.
 * signOut goes straight to the database singleton to delete the cached rows, and Holder is the
 * envelope a profile response is parsed into.
 */
package io.brasazo.premiumparking.api.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

/**
 * The signed-in user: contact details, notification choices and verification state. The app
 * keeps one row.
 */
@Entity(tableName = "Profile")
public class Profile implements Serializable {
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @ColumnInfo(name = "profile_id")
    private Integer profileID;

    @SerializedName("is_authenticated")
    @ColumnInfo(name = "is_authenticated")
    private boolean authenticated;

    /**
     * The eight session flags cover four events (start, end, expire and overnight), each with an
     * e-mail choice and a push choice; every flag is false when its key is missing.
     */
    @SerializedName("session_start_emails")
    @ColumnInfo(name = "session_start_emails")
    private boolean sessionStartEmails;

    @SerializedName("session_start_pushes")
    @ColumnInfo(name = "session_start_pushes")
    private boolean sessionStartPushes;

    @SerializedName("session_end_emails")
    @ColumnInfo(name = "session_end_emails")
    private boolean sessionEndEmails;

    @SerializedName("session_end_pushes")
    @ColumnInfo(name = "session_end_pushes")
    private boolean sessionEndPushes;

    @SerializedName("session_expire_emails")
    @ColumnInfo(name = "session_expire_emails")
    private boolean sessionExpireEmails;

    @SerializedName("session_expire_pushes")
    @ColumnInfo(name = "session_expire_pushes")
    private boolean sessionExpirePushes;

    @SerializedName("session_overnight_emails")
    @ColumnInfo(name = "session_overnight_emails")
    private boolean sessionOvernightEmails;

    @SerializedName("session_overnight_pushes")
    @ColumnInfo(name = "session_overnight_pushes")
    private boolean sessionOvernightPushes;

    /**
     * Name, e-mail and phone are nullable strings with no defaults. equals compares them with
     * Objects.equals, so two nulls match.
     */
    @SerializedName("first_name")
    @ColumnInfo(name = "first_name")
    private String firstName;

    @SerializedName("last_name")
    @ColumnInfo(name = "last_name")
    private String lastName;

    @SerializedName("email")
    @ColumnInfo(name = "email")
    private String email;

    @SerializedName("phone")
    @ColumnInfo(name = "phone")
    private String phone;

    /**
     * The JSON key and the column say confirmation while the field says verification; all three
     * name the same flag.
     */
    @SerializedName("phone_confirmation_required")
    @ColumnInfo(name = "phone_confirmation_required")
    private boolean phoneVerificationRequired;

    @SerializedName("email_confirmation_required")
    @ColumnInfo(name = "email_confirmation_required")
    private boolean emailVerificationRequired;

    @SerializedName("show_competitor_locations")
    @ColumnInfo(name = "show_competitor_locations")
    private boolean showCompetitorLocations;

    /**
     * A missing tickets_count reads as 0.
     */
    @SerializedName("tickets_count")
    @ColumnInfo(name = "tickets_count")
    private int ticketsCount;

    /** Token of a password reset that signing in with a phone code started; not stored. */
    @Ignore
    private String passwordResetToken;

    /**
     * Returns the boxed id; unboxing it when Gson left it null throws.
     */
    public Integer getProfileID() {
        return profileID;
    }

    public void setProfileID(Integer profileID) {
        this.profileID = profileID;
    }

    /**
     * getAuthenticated and isAuthenticated return the same field, and the same is true of the
     * paired getters for the verification and competitor flags below.
     */
    public boolean getAuthenticated() {
        return authenticated;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isSessionStartEmails() {
        return sessionStartEmails;
    }

    public void setSessionStartEmails(boolean sessionStartEmails) {
        this.sessionStartEmails = sessionStartEmails;
    }

    public boolean isSessionStartPushes() {
        return sessionStartPushes;
    }

    public void setSessionStartPushes(boolean sessionStartPushes) {
        this.sessionStartPushes = sessionStartPushes;
    }

    public boolean isSessionEndEmails() {
        return sessionEndEmails;
    }

    public void setSessionEndEmails(boolean sessionEndEmails) {
        this.sessionEndEmails = sessionEndEmails;
    }

    public boolean isSessionEndPushes() {
        return sessionEndPushes;
    }

    public void setSessionEndPushes(boolean sessionEndPushes) {
        this.sessionEndPushes = sessionEndPushes;
    }

    public boolean isSessionExpireEmails() {
        return sessionExpireEmails;
    }

    public void setSessionExpireEmails(boolean sessionExpireEmails) {
        this.sessionExpireEmails = sessionExpireEmails;
    }

    public boolean isSessionExpirePushes() {
        return sessionExpirePushes;
    }

    public void setSessionExpirePushes(boolean sessionExpirePushes) {
        this.sessionExpirePushes = sessionExpirePushes;
    }

    public boolean isSessionOvernightEmails() {
        return sessionOvernightEmails;
    }

    public void setSessionOvernightEmails(boolean sessionOvernightEmails) {
        this.sessionOvernightEmails = sessionOvernightEmails;
    }

    public boolean isSessionOvernightPushes() {
        return sessionOvernightPushes;
    }

    public void setSessionOvernightPushes(boolean sessionOvernightPushes) {
        this.sessionOvernightPushes = sessionOvernightPushes;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean getPhoneVerificationRequired() {
        return phoneVerificationRequired;
    }

    public boolean isPhoneVerificationRequired() {
        return phoneVerificationRequired;
    }

    public void setPhoneVerificationRequired(boolean phoneVerificationRequired) {
        this.phoneVerificationRequired = phoneVerificationRequired;
    }

    public boolean getEmailVerificationRequired() {
        return emailVerificationRequired;
    }

    public boolean isEmailVerificationRequired() {
        return emailVerificationRequired;
    }

    public void setEmailVerificationRequired(boolean emailVerificationRequired) {
        this.emailVerificationRequired = emailVerificationRequired;
    }

    public boolean getShowCompetitorLocations() {
        return showCompetitorLocations;
    }

    public boolean isShowCompetitorLocations() {
        return showCompetitorLocations;
    }

    public void setShowCompetitorLocations(boolean showCompetitorLocations) {
        this.showCompetitorLocations = showCompetitorLocations;
    }

    public int getTicketsCount() {
        return ticketsCount;
    }

    public void setTicketsCount(int ticketsCount) {
        this.ticketsCount = ticketsCount;
    }

    public String getPasswordResetToken() {
        return passwordResetToken;
    }

    public void setPasswordResetToken(String passwordResetToken) {
        this.passwordResetToken = passwordResetToken;
    }

    /** Whether both profiles have the same six session e-mail and push choices. */
    public boolean isNotificationsEquals(Profile other) {
        // The method dereferences other, so a null argument throws NullPointerException. The
        // overnight pair is not compared: two profiles that differ only in sessionOvernightPushes
        // are equal here, though equals tells them apart.
        return sessionStartEmails == other.sessionStartEmails && sessionStartPushes == other.sessionStartPushes
                && sessionEndEmails == other.sessionEndEmails && sessionEndPushes == other.sessionEndPushes
                && sessionExpireEmails == other.sessionExpireEmails && sessionExpirePushes == other.sessionExpirePushes;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof accepts subclasses and gives false for null.
        if (this == o) return true;
        if (!(o instanceof Profile)) return false;
        Profile other = (Profile) o;
        // Every stored field takes part. passwordResetToken is marked @Ignore and is left out, so
        // two profiles that differ only in the token are equal. The six notification flags go
        // through isNotificationsEquals, and the overnight pair is checked here.
        return Objects.equals(profileID, other.profileID) && authenticated == other.authenticated
                && isNotificationsEquals(other) && sessionOvernightEmails == other.sessionOvernightEmails
                && sessionOvernightPushes == other.sessionOvernightPushes && Objects.equals(firstName, other.firstName)
                && Objects.equals(lastName, other.lastName) && Objects.equals(email, other.email)
                && Objects.equals(phone, other.phone) && phoneVerificationRequired == other.phoneVerificationRequired
                && emailVerificationRequired == other.emailVerificationRequired
                && showCompetitorLocations == other.showCompetitorLocations && ticketsCount == other.ticketsCount;
    }

    @Override
    public int hashCode() {
        // These five values are a subset of what equals checks, so profiles that are equal by
        // equals always get the same hash. Profiles that differ only in their flags share a hash,
        // which hash-based collections handle through equals.
        return Objects.hash(profileID, firstName, lastName, email, phone);
    }

    /** Signs the user out of the cache: the stored profile row is dropped (the tokens are PreferenceStore's). */
    public static void signOut() {
        // deleteAll clears every row rather than one id, so the caller does not need to know which
        // profile is cached. Nothing besides the profile table is cleared here.
        io.brasazo.premiumparking.api.room.AppDatabase.getInstance().profileDao().deleteAll();
    }

    /** Gson wrapper of a profile under "profile". */
    public static class Holder {
        /**
         * Null when the response has no profile key.
         */
        @SerializedName("profile")
        private Profile profile;

        public Holder(Profile profile) {
            this.profile = profile;
        }

        public Profile getProfile() {
            return profile;
        }
    }
}
