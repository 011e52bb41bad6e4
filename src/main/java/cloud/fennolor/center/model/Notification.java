/*
 * Holds a notification's type, message and date as strings, exposed through getters with no
 * setters.
 */
package cloud.fennolor.center.model;

public class Notification {

    String type;
    String message;
    String date;

    public Notification() {
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
