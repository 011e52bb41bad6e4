package cloud.fennolor.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cloud.fennolor.center.model.User;
import cloud.fennolor.center.network.RestClient;

import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import rewardserver.Account;
import rewardserver.RewardsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the stand-in server on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static RewardsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = RewardsServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        System.setProperty("rewards.url", server.url());
    }

    /** Signs in through the app's own client as a user with a full profile, as ActStartup stores it. */
    protected Account signIn(String fbToken) throws Exception {
        User user = RestClient.getClient().submitFbToken(fbToken, "", -1, "", "", 1).execute().body();
        Account account = server.byToken(user.getToken());
        account.fullName = "Rina Putri";
        account.gender = "1";
        account.dateOfBirth = "15-08-1990";
        Hawk.put("auth_token", user.getToken());
        Hawk.put("new_user", RestClient.getClient().userProfile().execute().body());
        return account;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.setupActivity(type);
        settle();
        return activity;
    }

    /**
     * Starts a screen with an intent another screen sent, handed on as a device does: written to a
     * Parcel and read back, so the extras go through their Parcelable twins.
     */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, marshal(intent)).setup().get();
        settle();
        return activity;
    }

    protected static Intent marshal(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** Takes the device off the network. */
    protected static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /**
     * Destroys the view of the fragment in frame_content and makes it anew, the fragment kept, as
     * a back stack does.
     */
    protected static void recreateView(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.frame_content);
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        settle();
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    protected static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Dispatcher dispatcher = dispatcher();
        for (int i = 0; i < 1000; i++) {
            main.idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 && main.isIdle()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("requests still running");
    }

    private static Dispatcher dispatcher() {
        try {
            Object handler = Proxy.getInvocationHandler(RestClient.getClient());
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            return ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
