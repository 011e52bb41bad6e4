package cloud.fennolor.center.model;

import org.parceler.Parcel;

/**
 * The signed-in user. token is the one the sign-in response carries; the app keeps it under Hawk
 * "auth_token".
 */
@Parcel
public class User {

    int id;
    String email;
    String full_name;
    String referral_code;
    String token;
    Profile profile;
    Avatar avatar;

    public User() {
    }

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public String getToken() {
        return token;
    }

    public Profile getProfile() {
        return profile;
    }

    public Avatar getAvatar() {
        return avatar;
    }
}
