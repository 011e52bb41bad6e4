/*
 * Plain holder pairing a Survey with a my_points count. Answer$$Parcelable reads and writes these
 * package-visible fields directly, so making them private would stop it compiling.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class Answer {
    int my_points;
    Survey survey;

    public Answer() {
    }

    public int getMy_points() {
        return my_points;
    }

    public void setMy_points(int my_points) {
        this.my_points = my_points;
    }

    public Survey getSurvey() {
        return survey;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }
}
