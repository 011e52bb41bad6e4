package cloud.fennolor.center.model;

/**
 * One change to the user's points. type: 0 survey, 1 share, 2 referral, 3 check-in, 4 lucky draw,
 * 5 redeem, 6 daily mission, 8 special mission.
 */
public class Record {

    int type;
    String message;
    int point;
    String date;

    public Record() {
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public int getPoint() {
        return point;
    }

    public String getDate() {
        return date;
    }
}
