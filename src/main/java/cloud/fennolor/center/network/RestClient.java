/*
 * Declares the rewards backend's REST endpoints as a Retrofit interface, builds one shared service
 * for them on first use, and turns call failures into user-facing messages. Every endpoint names
 * an absolute URL, so requests go there rather than to the builder's base URL, unless the system
 * property rewards.url redirects them. Each request passes through three interceptors in order:
 * the redirect, HeaderInterceptor, then basic logging, so logcat shows the final URL. Callers get
 * the service from getClient and, on failure, pass the Throwable to getErrorFail.
 */
package cloud.fennolor.center.network;

import android.content.Context;
import android.util.Log;

import cloud.fennolor.center.R;
import cloud.fennolor.center.model.AddReferralResponse;
import cloud.fennolor.center.model.Answer;
import cloud.fennolor.center.model.Banner;
import cloud.fennolor.center.model.CheckIn;
import cloud.fennolor.center.model.CheckInResponse;
import cloud.fennolor.center.model.Feed;
import cloud.fennolor.center.model.GetRecord;
import cloud.fennolor.center.model.GetSurvey;
import cloud.fennolor.center.model.LuckyDraw;
import cloud.fennolor.center.model.Mission;
import cloud.fennolor.center.model.MyLuckyDraw;
import cloud.fennolor.center.model.MyVoucher;
import cloud.fennolor.center.model.Notification;
import cloud.fennolor.center.model.Question;
import cloud.fennolor.center.model.Referral;
import cloud.fennolor.center.model.ReferralResponse;
import cloud.fennolor.center.model.Share;
import cloud.fennolor.center.model.Survey;
import cloud.fennolor.center.model.User;
import cloud.fennolor.center.model.UserWinner;
import cloud.fennolor.center.model.WatchMission;
import cloud.fennolor.center.util.NetworkUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class RestClient {
  /**
   * Cached service; null until the first getClient call builds it, then reused by every later
   * call.
   */
  private static ApiService mApiService;

  /**
   * Each method maps to one endpoint, and Gson parses the reply into the declared model. Methods
   * returning ResponseBody give the raw body unparsed. Form methods send fields with the bracketed
   * names the server reads, such as user[email].
   */
  public interface ApiService {
    @GET ("https://rewards.example/api/v2/users")
    Call<User> userProfile();

    /**
     * The raw reply is returned, so the caller reads the body itself.
     */
    @FormUrlEncoded
    @POST("https://rewards.example/api/v3/users/phone_verification")
    Call<ResponseBody> phoneVerification(@Field("user[phone_number]") String phoneNumber);

    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/users/pin_verification")
    Call<User> pinVerification(@Field("user[pin_number]") String pin);

    /**
     * Gender and device are sent as integer codes, not text.
     */
    @FormUrlEncoded
    @POST("https://rewards.example/api/v3/users")
    Call<User> submitFbToken(@Field("fb_token") String token,
                            @Field("user[email]") String email,
                            @Field("user[gender]") int gender,
                            @Field("user[date_of_birth]") String dateOfBirth,
                            @Field("user[push_token]") String pushToken,
                            @Field("user[device]") int device);

    /**
     * This method and the single-field variants below all PATCH the same path. Each variant sends
     * only its one field, so one profile attribute can change per call.
     */
    @FormUrlEncoded
    @PATCH("https://rewards.example/api/v3/users")
    Call<User> updateUser(@Field("user[full_name]") String fullName,
                          @Field("user[email]") String email,
                          @Field("user[profile_attributes][gender]") int gender,
                          @Field("user[profile_attributes][date_of_birth]") String dateOfBirth);

    @FormUrlEncoded
    @PATCH("https://rewards.example/api/v3/users")
    Call<User> updateGender(@Field("user[profile_attributes][gender]") int gender);

    @FormUrlEncoded
    @PATCH("https://rewards.example/api/v3/users")
    Call<User> updateDob(@Field("user[profile_attributes][date_of_birth]") String dob);

    @FormUrlEncoded
    @PATCH("https://rewards.example/api/v3/users")
    Call<User> updateName(@Field("user[full_name]") String fullName);

    @FormUrlEncoded
    @PATCH("https://rewards.example/api/v3/users")
    Call<User> updateCity(@Field("user[profile_attributes][city]") int city);

    @FormUrlEncoded
    @PATCH("https://rewards.example/api/v3/users")
    Call<User> updateEducation(@Field("user[profile_attributes][education]") int education);

    @FormUrlEncoded
    @PATCH("https://rewards.example/api/v3/users")
    Call<User> updateIncome(@Field("user[profile_attributes][income]") int income);

    @FormUrlEncoded
    @PATCH("https://rewards.example/api/v3/users")
    Call<User> updateOccupation(@Field("user[profile_attributes][occupation]") int occupation);

    /**
     * Coordinates are sent as strings exactly as the caller formats them, under the field names
     * given here.
     */
    @FormUrlEncoded
    @POST("https://rewards.example/api/v3/users/register_location")
    Call<ResponseBody> sendLocationData(@Field("user[latitude]") String latitude,
                                        @Field("user[longitud]") String longitud
    );

    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/users/resend_pin")
    Call<ResponseBody> resendPin(@Field("user[phone_number") String number);

    /**
     * DELETE with no body; the result is read only from the raw response.
     */
    @DELETE("https://rewards.example/api/v2/users/logout")
    Call<ResponseBody> logout();

    /**
     * Same push_token and device fields as submitFbToken, for sending a token after sign-up.
     */
    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/users/register_push_notif")
    Call<ResponseBody> registerPushToken(@Field("user[push_token]") String token,
                                         @Field("user[device]") int device);

    @GET("https://rewards.example/api/v2/sliders")
    Call<List<Banner>> getBanner();

    @GET("https://rewards.example/api/v3/surveys")
    Call<List<Survey>> getSurveys();

    /**
     * Retrofit puts the id into the path, so getQuestions(7) requests .../surveys/7/questions.
     */
    @GET("https://rewards.example/api/v2/surveys/{id}/questions")
    Call<List<Question>> getQuestions(@Path("id") int id);

    /**
     * Each map entry becomes one form field with its key sent unchanged. An empty map sends no
     * answer fields.
     */
    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/surveys/{id}/answers")
    Call<GetSurvey> answers(@Path("id")int id, @FieldMap HashMap<String,String> map);

    /**
     * Same map encoding as answers, but a different path and a single Answer reply.
     */
    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/surveys/{id}/answers2")
    Call<Answer> answersSingleResponse(@Path("id")int id, @FieldMap HashMap<String,String> map);


    /**
     * The page goes in the query string, so getRecords(2) requests .../records?page=2.
     */
    @GET("https://rewards.example/api/v2/records")
    Call<GetRecord> getRecords(@Query("page")int page);

    @GET("https://rewards.example/api/v2/notifications")
    Call<List<Notification>> getNotifications(@Query("page")int page);

    @GET("https://rewards.example/api/v3/shares")
    Call<List<Share>> getShareFacebook();

    /**
     * Posts the chosen share's id, as listed by getShareFacebook.
     */
    @FormUrlEncoded
    @POST("https://rewards.example/api/v3/users/share_facebook")
    Call<ResponseBody> shareFb(@Field("share[id]") int id);


    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/users/share")
    Call<ResponseBody> shareFbWithReferralCode(@Field("user[referral_code]") String code);

    /**
     * A GET despite the add_ name; it returns the raw body.
     */
    @GET("https://rewards.example/api/v2/users/add_referrals")
    Call<ResponseBody> getReferral();

    @GET("https://rewards.example/api/v3/referrals")
    Call<ReferralResponse> getShareReferral();

    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/users/add_referral")
    Call<Referral> addReferral(@Field("user[referral_code]") String code);

    @POST("https://rewards.example/api/v3/referrals/claim")
    Call<AddReferralResponse> claimReferrals();

    @FormUrlEncoded
    @POST("https://rewards.example/api/v3/referrals/add")
    Call<AddReferralResponse> addReferrals(@Field("user[referral_code]") String code);

    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/users/referral_check")
    Call<ResponseBody> checkReferral(@Field("user[referral_code]") String code);

    /**
     * POST records a check-in; the GET below lists check-ins from the same path.
     */
    @POST("https://rewards.example/api/v3/check_ins")
    Call<CheckInResponse> checkIn();

    @GET("https://rewards.example/api/v3/check_ins")
    Call<List<CheckIn>> getCheckIn();

    @GET("https://rewards.example/api/v3/missions")
    Call<List<Mission>> getMissions();

    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/users/watch_mission")
    Call<WatchMission> watchMission(@Field("mission[id]") int id);

    /**
     * The draw id goes in the path and the ticket count in a form field. The reply is a list of
     * draws.
     */
    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/lucky_draws/{id}/compete")
    Call<List<LuckyDraw>> competeLuckyDraw(@Path("id")int id, @Field("ticket") int ticket);

    @GET("https://rewards.example/api/v2/lucky_draws")
    Call<List<LuckyDraw>> getLuckyDraw(@Query("page")int page);

    @GET("https://rewards.example/api/v2/lucky_draws/participate")
    Call<List<MyLuckyDraw>> getMyLuckyDraw();

    @GET("https://rewards.example/api/v2/redeems/redemptions")
    Call<List<MyVoucher>> getMyVoucher();

    @GET("https://rewards.example/api/v3/feeds")
    Call<Feed> getFeeds();

    @GET("https://rewards.example/api/v2/lucky_draws/winners")
    Call<List<UserWinner>> getWinners();

    /**
     * Redeemable items are parsed with the LuckyDraw model, one page at a time.
     */
    @GET("https://rewards.example/api/v3/redeems")
    Call<List<LuckyDraw>> getRedeems(@Query("page")int page);

    @GET("https://rewards.example/api/v3/redeems/{id}")
    Call<LuckyDraw> getVoucherDetail(@Path("id")int id);

    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/redeems/{id}/use")
    Call<MyVoucher> useVoucher(@Path("id")int id, @Field("notes")String notes);

    @FormUrlEncoded
    @POST("https://rewards.example/api/v2/lucky_draws/{id}/claim")
    Call<ResponseBody> claim(@Path("id")int id,@Field("notes")String notes);

    /**
     * The id is sent twice, once in the path and once as the form field named id.
     */
    @FormUrlEncoded
    @POST("https://rewards.example/api/v3/redeems/{id}/buy")
    Call<ResponseBody> redeemVoucher(@Path("id")int id, @Field("id")int redeemId);

    @GET("https://rewards.example/api/v2/lucky_draws/{id}")
    Call<LuckyDraw> getLuckyDrawDetail(@Path("id")int id);

  }

  /**
   * The first call builds the HTTP client and the service, and later calls return the cached
   * instance. Connect and read each time out after 60 seconds. A timeout shows up in the failure
   * callback as a SocketTimeoutException, which getErrorFail reports as a slow connection.
   */
  public static ApiService getClient(){
    if (mApiService == null){

      // Sends each OkHttp log line to logcat under the tag Retrofit.
      HttpLoggingInterceptor logInterception = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
          Log.d("Retrofit",message);
        }
      });
      // BASIC logs only the request and response lines, with no headers or bodies.
      logInterception.setLevel(HttpLoggingInterceptor.Level.BASIC);

      // Interceptors run in the order they are added, so HeaderInterceptor and the logger both see
      // the redirected URL.
      OkHttpClient client = new OkHttpClient.Builder()
          .connectTimeout(60, TimeUnit.SECONDS)
          .readTimeout(60, TimeUnit.SECONDS)
          .addInterceptor(new Interceptor() {
            // The setting rewards.url (e.g. http://127.0.0.1:8085/) points every request at that
            // server, keeping path and query; unset, requests go where the endpoints name.
            @Override public okhttp3.Response intercept(Chain chain) throws IOException {
              Request request = chain.request();
              // HttpUrl.parse returns null for the empty default or for any unparsable value, so
              // in those cases the request goes out unchanged.
              HttpUrl server = HttpUrl.parse(System.getProperty("rewards.url", ""));
              if (server != null) {
                request = request.newBuilder().url(request.url().newBuilder().scheme(server.scheme())
                    .host(server.host()).port(server.port()).build()).build();
              }
              return chain.proceed(request);
            }
          })
          .addInterceptor(new HeaderInterceptor())
          .addInterceptor(logInterception)
          .build();

      // Retrofit requires a base URL, but the absolute endpoint URLs take its place for every
      // method.
      Retrofit retrofit = new Retrofit.Builder()
          .baseUrl("https://rewards.example/api/v2/")
          .client(client)
          .addConverterFactory(GsonConverterFactory.create())
          .build();

      // Creates a proxy whose methods build Call objects from the annotations above.
      mApiService = retrofit.create(ApiService.class);
    }

    return mApiService;
  }

  /**
   * Picks one of three string resources. It returns the empty string only if a lookup throws.
   */
  public static String getErrorFail(Context context, Throwable t){
    String errorMessage = "";
    try{
      // Connectivity is checked first, so a timeout while offline still reports no connection.
      // When connected, a SocketTimeoutException gives the slow-connection text and any other
      // failure gives the generic one.
      if (!NetworkUtil.isConnected(context)){
        errorMessage = context.getString(R.string.error_no_internet_connection);
      }else if(t instanceof SocketTimeoutException){
        errorMessage = context.getString(R.string.error_slow_internet_connection);
      }else {
        errorMessage = context.getString(R.string.error_check_connection);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
    return errorMessage;
  }

}
