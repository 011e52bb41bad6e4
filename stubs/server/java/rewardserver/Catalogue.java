package rewardserver;

import java.util.List;

/**
 * What the stand-in rewards server offers, read from catalogue.json (keys are these names in
 * lower case with underscores). Images are names of files in images/, without ".png"; links are
 * paths on the server.
 */
public class Catalogue {
    public String appVersion;
    /** Monday to Sunday. */
    public int[] checkInPoints;
    public int referralPoint;
    public int achievementPoint;
    public int achievementTarget;
    public boolean unlimitedMissionStatus;
    public int unlimitedMissionPoint;
    /** How long a bought voucher stays usable. */
    public int voucherDays;
    public List<Slider> sliders;
    public List<Survey> surveys;
    public List<Mission> missions;
    public List<Share> shares;
    public List<Draw> redeems;
    public List<Draw> luckyDraws;

    public static class Slider {
        public String link;
        public String image;
    }

    public static class Survey {
        public int id;
        public String title;
        public int point;
        public List<Question> questions;
    }

    public static class Question {
        public int id;
        public int type;
        public String subject;
        public Integer maxOption;
        public String image;
        public List<Option> options;
    }

    public static class Option {
        public int id;
        public String title;
    }

    public static class Mission {
        public int id;
        public int point;
    }

    public static class Share extends Mission {
        public String link;
    }

    /** A voucher or a lucky draw. endDate is "d-M-yyyy"; the descriptions are HTML. */
    public static class Draw {
        public int id;
        public String title;
        public int ticketCost;
        public int stock;
        public String endDate;
        public String userDescription;
        public String winnerDescription;
        public String fullImage;
        public String squareImage;
        public List<Content> contents;
    }

    public static class Content {
        public String title;
        public String description;
    }
}
