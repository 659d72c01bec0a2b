// Stand-in of the app's backend server: the records it keeps in memory (accounts, photos, labels,
// follows, runs, messages, files) and the counts derived from them.
package com.loopeer.android.apps.gofly.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the backend's records in memory, with every id, messages included, drawn from the one
 * counter in newId, so ids never repeat across record kinds. Accounts, photos, labels and runs sit
 * in insertion-ordered maps keyed by id, while follows of accounts and of labels are plain lists
 * of Link rows. Lookups and counts scan these collections on each call rather than keeping indexes
 * or totals, so they always reflect the latest changes. addMessage both stores a message and marks
 * the recipient as having unread messages.
 */
final class Store {

    /**
     * An account starts with sex "0" and hasReadMessage true, and stays that way until something
     * sets it or addMessage targets it.
     */
    static final class Account {
        long id;
        String phone, token, nickname, avatar, sex = "0", birthday, inviteCode;
        int inviteRemainder;
        boolean hasReadMessage = true;
    }

    static final class Photo {
        long id, accountId, createdAt, updatedAt;
        String image;
        int orientation;
        final List<Long> labelIds = new ArrayList<>();
        /**
         * A set, so one account stars a photo at most once however often it is added.
         */
        final Set<Long> starredBy = new HashSet<>();
    }

    static final class Label {
        long id;
        String name;
    }

    /** An account following an account (Follow rows) or a label. */
    record Link(long id, long from, long to) {}

    static final class Sport {
        long id, accountId, startTime, endTime;
        int speed, duration, distance;
        String locus;
    }

    static final class Message {
        long id, accountId, fromId, createdAt;
        int type;
        String content, image, relationId;
    }

    /**
     * Starts at 1, so the first record made gets id 1.
     */
    private long nextId = 1;
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<Long, Photo> photos = new LinkedHashMap<>();
    final Map<Long, Label> labels = new LinkedHashMap<>();
    final List<Link> follows = new ArrayList<>();
    final List<Link> labelFollows = new ArrayList<>();
    final Map<Long, Sport> sports = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, String> captchas = new HashMap<>();
    /** Phones that passed the captcha without an account yet: they may register with an invite code. */
    final Set<String> verifiedPhones = new HashSet<>();
    /** Photos already handed to an account by photo/index since its last login. */
    final Map<Long, Set<Long>> indexServed = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    /**
     * Returns the current value and then advances it: the first three calls give 1, 2 and 3.
     */
    long newId() {
        return nextId++;
    }

    /**
     * Scans accounts in insertion order and returns the first match, or null when no account has
     * this phone.
     */
    Account accountByPhone(String phone) {
        for (Account a : accounts.values()) if (a.phone.equals(phone)) return a;
        return null;
    }

    Account accountByToken(String token) {
        for (Account a : accounts.values()) if (a.token.equals(token)) return a;
        return null;
    }

    Account accountByInviteCode(String code) {
        for (Account a : accounts.values()) if (a.inviteCode.equals(code)) return a;
        return null;
    }

    Label labelByName(String name) {
        for (Label l : labels.values()) if (l.name.equals(name)) return l;
        return null;
    }

    /**
     * Returns the first row joining these two ids, or null; since rows are kept in a list, a
     * second matching row would be ignored here.
     */
    static Link find(List<Link> links, long from, long to) {
        for (Link l : links) if (l.from() == from && l.to() == to) return l;
        return null;
    }

    /**
     * Every matching row counts, duplicates included.
     */
    static int countFrom(List<Link> links, long from) {
        int n = 0;
        for (Link l : links) if (l.from() == from) n++;
        return n;
    }

    static int countTo(List<Link> links, long to) {
        int n = 0;
        for (Link l : links) if (l.to() == to) n++;
        return n;
    }

    int sportCount(long accountId) {
        int n = 0;
        for (Sport s : sports.values()) if (s.accountId == accountId) n++;
        return n;
    }

    /**
     * Adds up the distance of this account's runs, for example 1200 and 800 give 2000; an account
     * with no runs gives 0.
     */
    int sportDistance(long accountId) {
        int n = 0;
        for (Sport s : sports.values()) if (s.accountId == accountId) n += s.distance;
        return n;
    }

    /** How much a label is used: its followers and the photos that carry it. */
    int labelScore(long labelId) {
        // A label with 2 followers and 3 photos carrying it scores 5; a photo counts once, since
        // contains is checked per photo.
        int n = countTo(labelFollows, labelId);
        for (Photo p : photos.values()) if (p.labelIds.contains(labelId)) n++;
        return n;
    }

    void addMessage(long toId, long fromId, int type, String content, Photo photo) {
        // An account never gets a message about its own action.
        if (toId == fromId) return;
        Message m = new Message();
        m.id = newId();
        m.accountId = toId;
        m.fromId = fromId;
        m.type = type;
        m.content = content;
        m.image = photo == null ? null : photo.image;
        // Points at the photo when one is given, otherwise at the sender: a message from account 7
        // with no photo gets relationId "7".
        m.relationId = photo == null ? String.valueOf(fromId) : String.valueOf(photo.id);
        // Seconds since the epoch, not milliseconds.
        m.createdAt = System.currentTimeMillis() / 1000;
        messages.add(m);
        // toId must name a stored account, since its flag is set here.
        accounts.get(toId).hasReadMessage = false;
    }
}
