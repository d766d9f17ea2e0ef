/*
 * String helpers for the clipboard, for counting and locating substrings, for the currency symbol
 * of a formatted price, and for turning Markdown into plain text. countWord and findNthOccurrence
 * step through matches the same non-overlapping way, so findNthOccurrence gives an index, not -1,
 * for every n from 1 to countWord.
 */
package com.bravotor.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class StringUtils {

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text" is the clip's label, not its content.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** How often word occurs in text (as a substring, so it agrees with findNthOccurrence). */
    public static int countWord(String text, String word) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(word)) {
            return 0;
        }
        int count = 0;
        int index = text.indexOf(word);
        while (index >= 0) {
            count++;
            // Resuming after the match avoids overlaps: "aa" in "aaa" counts 1.
            index = text.indexOf(word, index + word.length());
        }
        return count;
    }

    /** Index of the n-th (1-based) occurrence of word in text, -1 when there is none. */
    public static int findNthOccurrence(String text, String word, int n) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(word) || n <= 0) {
            return -1;
        }
        int index = text.indexOf(word);
        // n is decremented before each further search, so n = 1 returns the first index at once;
        // for "a-b-a", "a" and n = 2 the result is 4.
        while (index >= 0 && --n > 0) {
            index = text.indexOf(word, index + word.length());
        }
        return index;
    }

    /**
     * The currency part of a formatted price: "$9.99" gives "$", "9,99 €" gives "€".
     */
    public static String extractCurrencySymbol(String price) {
        if (price == null) {
            return "";
        }
        // Removes digits, dots, commas, spaces including U+00A0 and U+202F, and apostrophes used
        // to group digits; everything else, letters as in "US$" included, is kept.
        return price.replaceAll("[\\d.,\\s\\u00A0\\u202F']", "");
    }

    /**
     * Markdown to plain text: drops headings, emphasis, code marks, quotes and link targets.
     */
    public static String stringMDToText(String markdown) {
        if (markdown == null) {
            return "";
        }
        String text = markdown.replace("\r\n", "\n");
        // Fence lines are dropped, but the code between them stays as text.
        text = text.replaceAll("(?m)^```.*$\\n?", "");
        // Images go before links because an image is a link with a leading "!"; the other order
        // would leave the "!" behind.
        text = text.replaceAll("!\\[([^\\]]*)\\]\\([^)]*\\)", "$1");
        text = text.replaceAll("\\[([^\\]]*)\\]\\([^)]*\\)", "$1");
        text = text.replaceAll("(?m)^\\s{0,3}#{1,6}\\s*", "");
        text = text.replaceAll("(?m)^\\s{0,3}>\\s?", "");
        text = text.replaceAll("(?m)^\\s*([-*_]\\s*){3,}$", "");
        // List markers become bullets; the break rule above runs first, so "* * *" is removed
        // rather than bulleted.
        text = text.replaceAll("(?m)^(\\s*)[*+-]\\s+", "$1• ");
        // Bold goes before single-asterisk italics so "**a**" is not read as italics around "*a*".
        text = text.replaceAll("\\*\\*(.+?)\\*\\*", "$1");
        // Underscore rules need no word character on either side, so snake_case_names stay as they
        // are.
        text = text.replaceAll("(?<!\\w)__(.+?)__(?!\\w)", "$1");
        text = text.replaceAll("\\*(\\S(?:.*?\\S)?)\\*", "$1");
        text = text.replaceAll("(?<!\\w)_(\\S(?:.*?\\S)?)_(?!\\w)", "$1");
        text = text.replaceAll("~~(.+?)~~", "$1");
        text = text.replaceAll("`([^`]*)`", "$1");
        return text;
    }
}
