package rewardserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One user of the stand-in rewards server and all that its rules keep for that user. Lists are
 * oldest first; the server answers newest first.
 */
public class Account {
    public int id;
    public String fbToken;
    /** The live bearer token; null once logged out. */
    public String token;
    public String email;
    public String fullName;
    public String referralCode;
    /** "0", "1" or null. */
    public String gender;
    /** "dd-MM-yyyy" or null. */
    public String dateOfBirth;
    public int coins;
    public boolean banned;
    /** The other user's code this one entered, or null. */
    public String referrerCode;
    public boolean referralClaimed;
    public final List<Record> records = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    public final List<Answer> answers = new ArrayList<>();
    /** The days ("yyyy-MM-dd") checked in. */
    public final Set<String> checkIns = new HashSet<>();
    /** Mission id, or share id, to the day ("yyyy-MM-dd") it was last watched, or shared. */
    public final Map<Integer, String> watched = new HashMap<>();
    public final Map<Integer, String> shared = new HashMap<>();
    public final List<Voucher> vouchers = new ArrayList<>();
    /** Lucky draw id to the notes of its claim. */
    public final Map<Integer, String> claims = new HashMap<>();

    /** A credit or debit; point is always positive, type says which way. */
    public static class Record {
        public int type;
        public String message;
        public int point;
        public String date;

        public Record(int type, String message, int point, String date) {
            this.type = type;
            this.message = message;
            this.point = point;
            this.date = date;
        }
    }

    public static class Notification {
        public String type;
        public String message;
        public String date;
        public transient boolean read;

        public Notification(String type, String message, String date) {
            this.type = type;
            this.message = message;
            this.date = date;
        }
    }

    /** One answer as sent: an option id, typed text, or (priority) an option id in rank order. */
    public static class Answer {
        public int surveyId;
        public int questionId;
        public String value;

        public Answer(int surveyId, int questionId, String value) {
            this.surveyId = surveyId;
            this.questionId = questionId;
            this.value = value;
        }
    }

    /** A bought voucher: status 1 usable, 50 processing. */
    public static class Voucher {
        public int redeemId;
        public int status;
        public String expiredAt;
        public String notes;

        public Voucher(int redeemId, int status, String expiredAt) {
            this.redeemId = redeemId;
            this.status = status;
            this.expiredAt = expiredAt;
        }
    }
}
