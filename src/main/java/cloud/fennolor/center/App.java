package cloud.fennolor.center;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * Starts Hawk, which every screen reads the session and caches from.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }
}
