package rewardserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the rewards app's backend server (the api/v2 and api/v3 endpoints RestClient
 * names): in memory, on a free loopback port, seeded from catalogue.json, keeping the rules of
 * users, coins, surveys, check-ins, missions, shares, referrals and vouchers.
 */
public class RewardsServer implements HttpHandler {
    /** Record and notification dates, as util/Formatter.getFormattedDateTimeString reads them. */
    public static final String RECORD_DATE = "yyyy-MM-dd HH:mm:ss";
    /** Check-in dates, in locale "ID", as ActCheckIn compares them with today. */
    public static final String CHECK_IN_DATE = "dd MMMM yyyy";
    /** Birth dates and voucher expiry dates. */
    public static final String BIRTH_DATE = "dd-MM-yyyy";
    /** The day keys of Account's check-ins, missions and shares. */
    public static final String DAY = "yyyy-MM-dd";

    /** Record types, as RecordRecyclerAdapter names them. */
    public static final int SURVEY = 0, SHARE = 1, REFERRAL = 2, CHECK_IN = 3, REDEEM = 5, MISSION = 6;
    private static final String[] TITLES =
            {"Survey", "Share", "Referral", "Check In", "Lucky Draw", "Voucher", "Video"};

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .serializeNulls().disableHtmlEscaping().create();
    private static final Pattern ANSWER = Pattern.compile("answers\\[(.*)\\]\\[question_id\\]");

    public final Catalogue catalogue;
    public final List<Account> accounts = new ArrayList<>();
    private final HttpServer http;
    private final Random random = new Random();

    private RewardsServer(HttpServer http, Catalogue catalogue) {
        this.http = http;
        this.catalogue = catalogue;
    }

    /** Starts a server on a free loopback port with the catalogue from the class path. */
    public static RewardsServer start() throws IOException {
        Catalogue catalogue;
        try (InputStream in = RewardsServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        RewardsServer server = new RewardsServer(http, catalogue);
        http.createContext("/", server);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:<port>/". */
    public String url() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized Account byToken(String token) {
        for (Account a : accounts) if (a.token != null && a.token.equals(token)) return a;
        return null;
    }

    public synchronized Account byFbToken(String fbToken) {
        for (Account a : accounts) if (a.fbToken.equals(fbToken)) return a;
        return null;
    }

    private Account byReferralCode(String code) {
        for (Account a : accounts) if (a.referralCode.equals(code)) return a;
        return null;
    }

    /** A refused request: its code and why. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String why) {
            super(why);
            this.code = code;
        }
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (path.matches("/images/[a-z0-9_]+\\.png")
                && RewardsServer.class.getResource(path.substring(1)) != null) {
            bytes = read(RewardsServer.class.getResourceAsStream(path.substring(1)));
            type = "image/png";
        } else {
            Object body;
            try {
                body = route(exchange.getRequestMethod() + " " + path, params(exchange.getRequestURI().getRawQuery()),
                        params(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)),
                        exchange.getRequestHeaders().getFirst("Authorization"));
            } catch (Refusal r) {
                code = r.code;
                body = Collections.singletonMap("errors", r.getMessage());
            } catch (NumberFormatException e) {
                code = 422;
                body = Collections.singletonMap("errors", "Not a number: " + e.getMessage());
            }
            bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object route(String call, List<String[]> query, List<String[]> form, String authorization) {
        if (call.equals("POST /api/v3/users")) return signIn(form);
        Account a = authorization != null && authorization.startsWith("Bearer ")
                ? byToken(authorization.substring(7)) : null;
        if (a == null) throw new Refusal(401, "Please sign in again");
        int id;
        switch (call) {
            case "GET /api/v2/users": return user(a);
            case "PATCH /api/v3/users": return update(a, form);
            case "DELETE /api/v2/users/logout": a.token = null; return new JsonObject();
            case "GET /api/v3/feeds": return feed(a);
            case "GET /api/v2/records": return records(a, page(query));
            case "GET /api/v2/notifications": return notifications(a, page(query));
            case "GET /api/v3/surveys": return surveys(a);
            case "GET /api/v3/check_ins": return week(a);
            case "POST /api/v3/check_ins": return checkIn(a);
            case "GET /api/v3/missions": return daily(catalogue.missions, a.watched);
            case "POST /api/v2/users/watch_mission": return doToday(a, catalogue.missions, a.watched,
                    Integer.parseInt(field(form, "mission[id]")), MISSION, "mission");
            case "GET /api/v3/shares": return daily(catalogue.shares, a.shared);
            case "POST /api/v3/users/share_facebook": return doToday(a, catalogue.shares, a.shared,
                    Integer.parseInt(field(form, "share[id]")), SHARE, "post");
            case "GET /api/v3/referrals": return referrals(a);
            case "POST /api/v3/referrals/add": return addReferral(a, field(form, "user[referral_code]"));
            case "POST /api/v3/referrals/claim": return claimReferral(a);
            case "GET /api/v3/redeems": return page(catalogueDraws(catalogue.redeems), page(query), 10);
            case "GET /api/v2/redeems/redemptions": return myVouchers(a);
        }
        if ((id = id("GET /api/v2/surveys/(\\d+)/questions", call)) >= 0) return questions(survey(id));
        if ((id = id("POST /api/v2/surveys/(\\d+)/answers2", call)) >= 0) return answer(a, survey(id), form);
        if ((id = id("GET /api/v3/redeems/(\\d+)", call)) >= 0) return draw(find(catalogue.redeems, id));
        if ((id = id("POST /api/v3/redeems/(\\d+)/buy", call)) >= 0) return buy(a, find(catalogue.redeems, id));
        if ((id = id("POST /api/v2/redeems/(\\d+)/use", call)) >= 0) return use(a, id, field(form, "notes"));
        if ((id = id("GET /api/v2/lucky_draws/(\\d+)", call)) >= 0) return draw(find(catalogue.luckyDraws, id));
        if ((id = id("POST /api/v2/lucky_draws/(\\d+)/claim", call)) >= 0)
            return claimDraw(a, find(catalogue.luckyDraws, id), field(form, "notes"));
        throw new Refusal(404, "Not found");
    }

    // Users

    private Object signIn(List<String[]> form) {
        String fbToken = field(form, "fb_token");
        if (fbToken == null || fbToken.isEmpty()) throw new Refusal(422, "Facebook token is missing");
        Account a = byFbToken(fbToken);
        if (a == null) {
            a = new Account();
            a.id = accounts.isEmpty() ? 1 : accounts.get(accounts.size() - 1).id + 1;
            a.fbToken = fbToken;
            do {
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 6; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
                a.referralCode = code.toString();
            } while (byReferralCode(a.referralCode) != null);
            accounts.add(a);
        }
        String email = field(form, "user[email]");
        String gender = field(form, "user[gender]");
        String dob = field(form, "user[date_of_birth]");
        if (email != null && !email.isEmpty()) a.email = email;
        if ("0".equals(gender) || "1".equals(gender)) a.gender = gender;
        if (dob != null && !dob.isEmpty()) a.dateOfBirth = birthDate(dob);
        if (a.token == null) a.token = UUID.randomUUID().toString();
        return user(a);
    }

    private Object update(Account a, List<String[]> form) {
        Map<String, String> sent = new HashMap<>();
        for (String[] f : form) sent.put(f[0], f[1]);
        String gender = sent.get("user[profile_attributes][gender]");
        String dob = sent.get("user[profile_attributes][date_of_birth]");
        if (gender != null && !gender.equals("0") && !gender.equals("1"))
            throw new Refusal(422, "Please choose a gender");
        if (dob != null) dob = birthDate(dob);
        if (sent.containsKey("user[full_name]")) a.fullName = sent.get("user[full_name]");
        if (sent.containsKey("user[email]")) a.email = sent.get("user[email]");
        if (gender != null) a.gender = gender;
        if (dob != null) a.dateOfBirth = dob;
        return user(a);
    }

    /** "d-M-yyyy" or "d/M/yyyy", zero padded or not, as "dd-MM-yyyy". */
    private static String birthDate(String date) {
        for (String pattern : new String[] {"d-M-yyyy", "d/M/yyyy"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date parsed = format.parse(date, position);
            if (parsed != null && position.getIndex() == date.length())
                return new SimpleDateFormat(BIRTH_DATE, Locale.US).format(parsed);
        }
        throw new Refusal(422, "Date of birth is not a date: " + date);
    }

    private Object user(Account a) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("gender", a.gender);
        profile.put("date_of_birth", a.dateOfBirth);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", a.id);
        user.put("email", a.email);
        user.put("full_name", a.fullName);
        user.put("referral_code", a.referralCode);
        user.put("token", a.token);
        user.put("profile", profile);
        user.put("avatar", image("grey"));
        return user;
    }

    // Coins, records and notifications

    /** Credits (points > 0) or debits coins, with a record and a notification. */
    private void move(Account a, int type, int points, String what) {
        a.coins += points;
        String now = new SimpleDateFormat(RECORD_DATE, Locale.US).format(new Date());
        a.records.add(new Account.Record(type, what, Math.abs(points), now));
        a.notifications.add(new Account.Notification(TITLES[type],
                (points < 0 ? "You spent " : "You earned ") + Math.abs(points) + " coins: " + what, now));
    }

    private Object feed(Account a) {
        int unread = 0;
        for (Account.Notification n : a.notifications) if (!n.read) unread++;
        List<Object> sliders = new ArrayList<>();
        for (Catalogue.Slider s : catalogue.sliders) {
            Map<String, Object> slider = new LinkedHashMap<>();
            slider.put("link", url() + s.link);
            slider.put("product_image", image(s.image));
            sliders.add(slider);
        }
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("banned_status", a.banned);
        feed.put("unlimited_mission_status", catalogue.unlimitedMissionStatus);
        feed.put("unlimited_mission_point", catalogue.unlimitedMissionPoint);
        feed.put("live_chat_status", false);
        feed.put("check_in_valid", !a.checkIns.contains(day(new Date())));
        feed.put("my_points", a.coins);
        feed.put("notifications_count", unread);
        feed.put("achievement_point", catalogue.achievementPoint);
        feed.put("referral_point", catalogue.referralPoint);
        feed.put("mobile_app_version", catalogue.appVersion);
        feed.put("sliders", sliders);
        return feed;
    }

    private Object records(Account a, int page) {
        List<Account.Record> newestFirst = new ArrayList<>(a.records);
        Collections.reverse(newestFirst);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("my_points", a.coins);
        body.put("records", page(newestFirst, page, 50));
        return body;
    }

    /** Marks the page it returns as read. */
    private Object notifications(Account a, int page) {
        List<Account.Notification> newestFirst = new ArrayList<>(a.notifications);
        Collections.reverse(newestFirst);
        List<Account.Notification> shown = page(newestFirst, page, 50);
        for (Account.Notification n : shown) n.read = true;
        return shown;
    }

    // Surveys

    private Catalogue.Survey survey(int id) {
        for (Catalogue.Survey s : catalogue.surveys) if (s.id == id) return s;
        throw new Refusal(404, "No such survey");
    }

    private static int answered(Account a, Catalogue.Survey s) {
        Set<Integer> questions = new HashSet<>();
        for (Account.Answer answer : a.answers) if (answer.surveyId == s.id) questions.add(answer.questionId);
        return questions.size();
    }

    private Object survey(Account a, Catalogue.Survey s) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("questions_count", s.questions.size());
        status.put("answers_count", answered(a, s));
        Map<String, Object> survey = new LinkedHashMap<>();
        survey.put("id", s.id);
        survey.put("title", s.title);
        survey.put("point", s.point);
        survey.put("status", status);
        return survey;
    }

    private Object surveys(Account a) {
        List<Object> surveys = new ArrayList<>();
        for (Catalogue.Survey s : catalogue.surveys) surveys.add(survey(a, s));
        return surveys;
    }

    private Object questions(Catalogue.Survey s) {
        List<Object> questions = new ArrayList<>();
        for (Catalogue.Question q : s.questions) {
            JsonObject question = GSON.toJsonTree(q).getAsJsonObject();
            question.add("image", GSON.toJsonTree(image(q.image)));
            questions.add(question);
        }
        return questions;
    }

    /** Keeps the answers in the order sent; credits the survey once, when it becomes complete. */
    private Object answer(Account a, Catalogue.Survey s, List<String[]> form) {
        if (answered(a, s) == s.questions.size()) throw new Refusal(422, "This survey is already answered");
        List<Account.Answer> given = new ArrayList<>();
        for (String[] f : form) {
            Matcher m = ANSWER.matcher(f[0]);
            if (!m.matches()) continue;
            int question = Integer.parseInt(f[1]);
            boolean known = false;
            for (Catalogue.Question q : s.questions) known |= q.id == question;
            if (!known) throw new Refusal(422, "Question " + question + " is not in this survey");
            given.add(new Account.Answer(s.id, question, m.group(1)));
        }
        if (given.isEmpty()) throw new Refusal(422, "No answers were sent");
        a.answers.addAll(given);
        if (answered(a, s) == s.questions.size()) move(a, SURVEY, s.point, "Survey " + s.title);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("my_points", a.coins);
        body.put("survey", survey(a, s));
        return body;
    }

    // Check-ins

    /** Monday of this week, at midnight. */
    private static Calendar monday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, -todayIndex());
        return c;
    }

    /** 0 on Monday to 6 on Sunday. */
    private static int todayIndex() {
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    private Object week(Account a) {
        List<Object> week = new ArrayList<>();
        Calendar c = monday();
        for (int i = 0; i < 7; i++, c.add(Calendar.DATE, 1)) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", new SimpleDateFormat(CHECK_IN_DATE, new Locale("ID")).format(c.getTime()));
            day.put("point", catalogue.checkInPoints[i]);
            day.put("status", a.checkIns.contains(day(c.getTime())) ? 2
                    : i < todayIndex() ? 3 : i == todayIndex() ? 1 : 0);
            week.add(day);
        }
        return week;
    }

    private Object checkIn(Account a) {
        if (!a.checkIns.add(day(new Date()))) throw new Refusal(422, "You have already checked in today");
        int point = catalogue.checkInPoints[todayIndex()];
        move(a, CHECK_IN, point, "Daily check in");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("my_points", a.coins);
        body.put("point", point);
        return body;
    }

    // Missions and shares: each valid until done today

    /** The missions or shares, each with whether it is still to be done today. */
    private Object daily(List<? extends Catalogue.Mission> tasks, Map<Integer, String> done) {
        List<Object> list = new ArrayList<>();
        for (Catalogue.Mission t : tasks) {
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("id", t.id);
            if (t instanceof Catalogue.Share) task.put("link", url() + ((Catalogue.Share) t).link);
            task.put("point", t.point);
            task.put("valid", !day(new Date()).equals(done.get(t.id)));
            list.add(task);
        }
        return list;
    }

    /** Credits a mission or share that is still to be done today. */
    private Object doToday(Account a, List<? extends Catalogue.Mission> tasks, Map<Integer, String> done, int id,
                           int type, String what) {
        Catalogue.Mission task = null;
        for (Catalogue.Mission t : tasks) if (t.id == id) task = t;
        if (task == null || day(new Date()).equals(done.get(id))) throw new Refusal(422, "This " + what + " is not valid");
        done.put(id, day(new Date()));
        move(a, type, task.point, (type == MISSION ? "Watched video " : "Shared post ") + id);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("my_points", a.coins);
        body.put("reward_point", task.point);
        return body;
    }

    // Referrals

    private int remainingTarget(Account a) {
        int referred = 0;
        for (Account other : accounts) if (a.referralCode.equals(other.referrerCode)) referred++;
        return Math.max(0, catalogue.achievementTarget - referred);
    }

    private Object referrals(Account a) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("referral_code", a.referralCode);
        body.put("referral_point", catalogue.referralPoint);
        body.put("achievement_target", catalogue.achievementTarget);
        body.put("achievement_point", catalogue.achievementPoint);
        body.put("remaining_achievement_target", remainingTarget(a));
        body.put("referrer_code", a.referrerCode);
        body.put("referral_claimed", a.referralClaimed);
        return body;
    }

    private Object addReferral(Account a, String code) {
        if (a.referrerCode != null) throw new Refusal(422, "You have already entered a referral code");
        Account owner = code == null ? null : byReferralCode(code);
        if (owner == null) throw new Refusal(422, "This referral code does not exist");
        if (owner == a) throw new Refusal(422, "You cannot enter your own referral code");
        a.referrerCode = code;
        move(a, REFERRAL, catalogue.referralPoint, "Referral code " + code);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("my_points", a.coins);
        body.put("referral_point", catalogue.referralPoint);
        return body;
    }

    private Object claimReferral(Account a) {
        if (a.referralClaimed) throw new Refusal(422, "You have already claimed this reward");
        int remaining = remainingTarget(a);
        if (remaining > 0) throw new Refusal(422, "Friends still needed before you can claim: " + remaining);
        a.referralClaimed = true;
        move(a, REFERRAL, catalogue.achievementPoint, "Referral achievement");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("my_points", a.coins);
        body.put("referral_point", catalogue.achievementPoint);
        return body;
    }

    // Vouchers and lucky draws

    private static Catalogue.Draw find(List<Catalogue.Draw> draws, int id) {
        for (Catalogue.Draw d : draws) if (d.id == id) return d;
        throw new Refusal(404, "No such item");
    }

    private JsonObject draw(Catalogue.Draw d) {
        JsonObject draw = GSON.toJsonTree(d).getAsJsonObject();
        draw.add("full_image", GSON.toJsonTree(image(d.fullImage)));
        draw.add("square_image", GSON.toJsonTree(image(d.squareImage)));
        return draw;
    }

    private List<Object> catalogueDraws(List<Catalogue.Draw> draws) {
        List<Object> list = new ArrayList<>();
        for (Catalogue.Draw d : draws) list.add(draw(d));
        return list;
    }

    private Object voucher(Account.Voucher v) {
        Map<String, Object> voucher = new LinkedHashMap<>();
        voucher.put("expired_at", v.expiredAt);
        voucher.put("notes", v.notes);
        voucher.put("redeem", draw(find(catalogue.redeems, v.redeemId)));
        voucher.put("status", v.status);
        return voucher;
    }

    private Object buy(Account a, Catalogue.Draw d) {
        if (d.stock <= 0) throw new Refusal(422, "This voucher is out of stock");
        if (a.coins < d.ticketCost) throw new Refusal(422, "You do not have enough coins");
        d.stock--;
        move(a, REDEEM, -d.ticketCost, d.title);
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.DATE, catalogue.voucherDays);
        Account.Voucher v = new Account.Voucher(d.id, 1,
                new SimpleDateFormat(BIRTH_DATE, Locale.US).format(expiry.getTime()));
        a.vouchers.add(v);
        return voucher(v);
    }

    private Object myVouchers(Account a) {
        List<Object> vouchers = new ArrayList<>();
        for (int i = a.vouchers.size() - 1; i >= 0; i--) vouchers.add(voucher(a.vouchers.get(i)));
        return vouchers;
    }

    /** Uses the oldest usable voucher of that redeem. */
    private Object use(Account a, int redeemId, String notes) {
        for (Account.Voucher v : a.vouchers) {
            if (v.redeemId == redeemId && v.status == 1) {
                v.status = 50;
                v.notes = notes;
                return voucher(v);
            }
        }
        throw new Refusal(422, "You have no usable voucher of this kind");
    }

    private Object claimDraw(Account a, Catalogue.Draw d, String notes) {
        if (notes == null || notes.isEmpty()) throw new Refusal(422, "Please enter your notes");
        if (a.claims.containsKey(d.id)) throw new Refusal(422, "You have already claimed this prize");
        a.claims.put(d.id, notes);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("notes", notes);
        body.put("lucky_draw", draw(d));
        return body;
    }

    // Helpers

    /** An Avatar of one of the server's own images, or null. */
    private Object image(String name) {
        if (name == null) return null;
        String url = url() + "images/" + name + ".png";
        Map<String, Object> avatar = new LinkedHashMap<>();
        avatar.put("url", url);
        avatar.put("thumb", Collections.singletonMap("url", url));
        return avatar;
    }

    private static String day(Date date) {
        return new SimpleDateFormat(DAY, Locale.US).format(date);
    }

    private static int id(String regex, String call) {
        Matcher m = Pattern.compile(regex).matcher(call);
        return m.matches() ? Integer.parseInt(m.group(1)) : -1;
    }

    private static int page(List<String[]> query) {
        String page = field(query, "page");
        return page == null ? 1 : Math.max(1, Integer.parseInt(page));
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static String field(List<String[]> params, String key) {
        for (String[] p : params) if (p[0].equals(key)) return p[1];
        return null;
    }

    /** Query or form pairs, decoded, in the order sent. */
    private static List<String[]> params(String encoded) throws UnsupportedEncodingException {
        List<String[]> params = new ArrayList<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.add(new String[] {URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8")});
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
