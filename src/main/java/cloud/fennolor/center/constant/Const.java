package cloud.fennolor.center.constant;

import com.orhanobut.hawk.Hawk;

public class Const {

    /**
     * Drops everything Hawk holds: the user, the auth token and the cached lists and feed.
     */
    public static void clearData() {
        Hawk.deleteAll();
    }
}
