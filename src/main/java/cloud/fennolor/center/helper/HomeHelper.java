/*
 * Caches home screen data in Hawk storage. Banners default to an empty list when nothing is saved,
 * and the survey defaults to null, so callers must handle a missing survey. Each setter overwrites
 * the value stored under its key.
 */
package cloud.fennolor.center.helper;

import cloud.fennolor.center.model.Banner;
import cloud.fennolor.center.model.GetSurvey;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class HomeHelper {
    private static String BANNER_RESPONSE = "9.bannerResponse";
    private static String SURVEY_RESPONSE = "9.surveyResponse";

    public static ArrayList<Banner> getBannerResponse() {
        return Hawk.get(BANNER_RESPONSE, new ArrayList<>());
    }

    public static void setBannerResponse(List<Banner> data) {
        Hawk.put(BANNER_RESPONSE, data);
    }

    public static GetSurvey getSurveyResponse() {
        return Hawk.get(SURVEY_RESPONSE, null);
    }

    public static void setSurveyResponse(GetSurvey data) {
        Hawk.put(SURVEY_RESPONSE, data);
    }

}
