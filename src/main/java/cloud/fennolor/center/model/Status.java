/*
 * Holds a question count and an answer count, marked @Parcel so Status$$Parcelable can copy them.
 */
package cloud.fennolor.center.model;

import org.parceler.Parcel;

@Parcel
public class Status {

    /**
     * Declared questions first, but the wrapper writes answers_count first; only the wrapper's
     * write and read order matters on the wire.
     */
    int questions_count;
    int answers_count;

    public int getAnswers_count() {
        return answers_count;
    }

    public void setAnswers_count(int answers_count) {
        this.answers_count = answers_count;
    }

    public int getQuestions_count() {
        return questions_count;
    }

    public void setQuestions_count(int questions_count) {
        this.questions_count = questions_count;
    }
}
