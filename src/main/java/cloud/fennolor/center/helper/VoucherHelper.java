/*
 * Caches the redeem list in Hawk under a fixed key, returning an empty list when nothing has been
 * saved; saving overwrites the previous list.
 */
package cloud.fennolor.center.helper;

import cloud.fennolor.center.model.LuckyDraw;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class VoucherHelper {
    private static String REDEEM_RESPONSE = "9.redeemResponse";

    public static List<LuckyDraw> getRedeemResponse() {
        return Hawk.get(REDEEM_RESPONSE, new ArrayList<>());
    }

    public static void setRedeemResponse(List<LuckyDraw> data) {
        Hawk.put(REDEEM_RESPONSE, data);
    }
}
