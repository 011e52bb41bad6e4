package cloud.fennolor.center.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * type picks the screen ActQuestion shows. maxOption caps how many options may be picked; null
 * means no cap.
 */
@Parcel
public class Question {

    int id;
    int type;
    String subject;

    @SerializedName("max_option")
    Integer maxOption;

    Avatar image;
    List<Option> options;

    public Question() {
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSubject() {
        return subject;
    }

    public Integer getMaxOption() {
        return maxOption;
    }

    public Avatar getImage() {
        return image;
    }

    public List<Option> getOptions() {
        return options;
    }
}
