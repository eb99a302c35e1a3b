package io.nurse.account.xapp.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;

import io.nurse.account.xapp.bean.Paient;

/**
 * Chinese to pinyin (through the platform's ICU transliteration) and the letter index of a
 * patient list.
 */
public class Cn2Spell {
    private static Transliterator transliterator;

    /**
     * Pinyin of the text without tones or spaces, e.g. "张三" gives "zhangsan"; other characters
     * stay as they are. null gives "".
     */
    public static String getPinYin(String chinese) {
        if (chinese == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(chinese).replace(" ", "");
    }

    /**
     * The first letters of the patients, each once, in list order (the list is sorted by letter
     * first, "#" last).
     */
    public static List<String> getLetterGroupByChinese(List<Paient> list) {
        ArrayList<String> letters = new ArrayList<>();
        if (list == null) {
            return letters;
        }
        for (Paient paient : list) {
            if (paient == null) {
                continue;
            }
            String letter = paient.getFirstLetter();
            if (letter != null && !letters.contains(letter)) {
                letters.add(letter);
            }
        }
        return letters;
    }
}
