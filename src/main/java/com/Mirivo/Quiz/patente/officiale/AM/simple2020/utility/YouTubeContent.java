/*
 * Builds, once when the class loads, a fixed set of YouTube video IDs with titles, kept in two
 * static collections: ITEMS in insertion order and ITEM_MAP keyed by ID. Both are filled only
 * through addItem, so they stay in step unless outside code edits the public mutable collections.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixed list of YouTube videos.
 */
public class YouTubeContent {

    /**
     * The videos, in insertion order.
     */
    public static List<YouTubeVideo> ITEMS = new ArrayList<YouTubeVideo>();

    /**
     * The videos, by ID.
     */
    public static Map<String, YouTubeVideo> ITEM_MAP = new HashMap<String, YouTubeVideo>();

    static {


        // Add the videos.
        addItem(new YouTubeVideo ("kkFj8JoTJ54" , "جميع اسئلة اختبار رخصة القيادة على الحاسب  1"));
        addItem(new YouTubeVideo ("Y0lQCS1OwW8" , "جميع اسئلة اختبار رخصة القيادة على الحاسب  2"));
        addItem(new YouTubeVideo ("pnXuTuT-MS" , "جميع اسئلة اختبار رخصة القيادة على الحاسب   3 "));
        addItem(new YouTubeVideo ("Y0lQCS1OwW8" , "جميع اسئلة اختبار رخصة القيادة على الحاسب  4 "));
        addItem(new YouTubeVideo ("TUcoNW0bxF4" , "جميع اسئلة اختبار رخصة القيادة على الحاسب   5 "));
        addItem(new YouTubeVideo ("3WbV1X1H5A8" , "جميع اسئلة اختبار رخصة القيادة على الحاسب   6"));
        addItem(new YouTubeVideo ("qEBb_ZkOzDA" , "جميع اسئلة اختبار رخصة القيادة على الحاسب 7  "));
        addItem(new YouTubeVideo ("KugR-nEuhUU" , "جميع اسئلة اختبار رخصة القيادة على الحاسب   8"));
        addItem(new YouTubeVideo ("pnXuTuT-MSA" , "جميع اسئلة اختبار رخصة القيادة على الحاسب   9 "));


    }

    /**
     * If two items share an id, ITEMS keeps both while ITEM_MAP holds only the later one, so ITEMS
     * can be longer than ITEM_MAP.
     */
    private static void addItem(YouTubeVideo item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.id, item);
    }

    /**
     * A YouTube video ID with its title.
     */
    public static class YouTubeVideo {
        public String id;
        public String title;

        public YouTubeVideo(String id, String content) {
            this.id = id;
            this.title = content;
        }

        @Override
        public String toString() {
            // Returns just the title, so a list that shows items through toString displays titles
            // rather than IDs.
            return title;
        }
    }
}
