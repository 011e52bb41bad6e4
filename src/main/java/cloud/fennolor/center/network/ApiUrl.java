/*
 * Gathers the rewards service's endpoint address strings as compile-time constants built from one
 * domain. Two prefixes are derived, one for version 2 and one for version 3 of the API, and each
 * endpoint appends a resource path, so changing DOMAIN moves every endpoint at once. Entries
 * holding {id} are templates whose placeholder must be replaced with a resource identifier before
 * a request is made.
 */
package cloud.fennolor.center.network;

public class ApiUrl {
    public static final String DOMAIN = "https://rewards-service.example/";
    /**
     * BASE_URL ends in a slash, so each path appended below starts without one; "users/logout"
     * gives DOMAIN + "api/v2/users/logout".
     */
    public static final String BASE_URL = DOMAIN + "api/v2/";
    public static final String BASE_URL_V3 = DOMAIN + "api/v3/";

    //    CHECK REFERRAL
    public static final String CHECK_REFERRAL = BASE_URL + "users/referral_check";

    public static final String GET_BANNER = BASE_URL + "sliders";


    //    PIN VERIFICATION
    public static final String PIN_VERIFICATION = BASE_URL + "users/pin_verification";

    //    LOGOUT
    public static final String LOGOUT = BASE_URL + "users/logout";

    //    REGISTER PUSH NOTIF
    public static final String REGISTER_PUSH_TOKEN = BASE_URL + "users/register_push_notif";

    //    NOTIFICATIONS
    public static final String NOTIFICATIONS = BASE_URL + "notifications";

    //    QUESTIONS
    public static final String QUESTION = BASE_URL + "surveys/{id}/questions";

    //    ANSWERS
    public static final String ANSWERS = BASE_URL + "surveys/{id}/answers";

    //    ANSWERS SINGLE RESPONSE
    public static final String ANSWERS_SINGLE_RESPONSE = BASE_URL + "surveys/{id}/answers2";

    //    LUCKY DRAWS
    public static final String LUCKY_DRAW = BASE_URL + "lucky_draws";

    //    LUCKY DRAWS DETAIL
    public static final String LUCKY_DRAW_DETAIL = BASE_URL + "lucky_draws/{id}";

    //    COMPETE LUCKY DRAW
    public static final String COMPETE_LUCKY_DRAW = BASE_URL + "lucky_draws/{id}/compete";

    //    MY LUCKY DRAW
    public static final String MY_LUCKY_DRAW = BASE_URL + "lucky_draws/participate";

    //    USERS
    public static final String USERS = BASE_URL + "users";

    //    RESEND PIN
    public static final String RESEND_PIN = BASE_URL + "users/resend_pin";

    //    REFERRAL
    public static final String REFERRAL = BASE_URL + "users/add_referral";

    //    REFERRALS
    public static final String REFERRALS = BASE_URL + "users/add_referrals";

    //    WATCH MISSION
    public static final String WATCH_MISSION = BASE_URL + "users/watch_mission";

    //    SHARE
    public static final String SHARE = BASE_URL + "users/share";

    //    MISSIONS
    public static final String MISSIONS = DOMAIN + "api/v3/missions";

    //    SHARE FB
    public static final String SHARE_FACEBOOK = DOMAIN + "api/v3/users/share_facebook";

    //    REGISTER LOCATION
    public static final String REGISTER_LOCATION = DOMAIN + "api/v3/users/register_location";

    //    LUCKY DRAW WINNERS
    public static final String GET_WINNERS = BASE_URL + "lucky_draws/winners";

    //    MY VOUCHER
    public static final String MY_VOUCHER = BASE_URL + "redeems/redemptions";

    //    USE VOUCHER
    public static final String USE_VOUCHER = BASE_URL + "redeems/{id}/use";

    //    CLAIM LUCKY DRAW
    public static final String CLAIM = BASE_URL + "lucky_draws/{id}/claim";

    //    RECORDS
    public static final String GET_RECORDS = BASE_URL + "records";

    /**
     * These version 3 entries, like MISSIONS, SHARE_FACEBOOK and REGISTER_LOCATION above, spell
     * out DOMAIN + "api/v3/", which yields the same prefix as BASE_URL_V3; changing BASE_URL_V3
     * alone would not move them.
     */
    public static final String FEEDS = DOMAIN + "api/v3/feeds";
    public static final String SURVEY = DOMAIN + "api/v3/surveys";
    public static final String ADD_REFERRALS = DOMAIN + "api/v3/referrals/add";
    public static final String CLAIM_REFERRALS = DOMAIN + "api/v3/referrals/claim";
    public static final String SHARE_REFERRALS = DOMAIN + "api/v3/referrals";
    public static final String CHECK_IN = DOMAIN + "api/v3/check_ins";
    public static final String SHARES = DOMAIN + "api/v3/shares";
    public static final String PHONE_VERIFICATION = DOMAIN + "api/v3/users/phone_verification";
    /**
     * Resolves to the version 3 users collection, the same path as USERS apart from the version
     * segment.
     */
    public static final String SUBMIT_FB_TOKEN = DOMAIN + "api/v3/users";
    public static final String REDEEMS = DOMAIN + "api/v3/redeems";
    /**
     * VOUCHER_DETAIL and REDEEM_VOUCHER both put the identifier in an {id} segment under REDEEMS,
     * and the second adds /buy.
     */
    public static final String VOUCHER_DETAIL = DOMAIN + "api/v3/redeems/{id}";
    public static final String REDEEM_VOUCHER = DOMAIN + "api/v3/redeems/{id}/buy";

}
