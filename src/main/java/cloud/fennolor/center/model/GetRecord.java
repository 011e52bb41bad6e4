package cloud.fennolor.center.model;

import java.util.List;

/**
 * One page of point records with the user's current total.
 */
public class GetRecord {

    int my_points;
    List<Record> records;

    public GetRecord() {
    }

    public int getMy_points() {
        return my_points;
    }

    public List<Record> getRecords() {
        return records;
    }
}
