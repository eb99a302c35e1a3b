// Stand-in for jsoup's Document in the 7moor SDK (com.moor.imkf.jsoup.nodes): the parsed page.
// toString() gives the whole document, a fragment wrapped in html/head/body.
package com.moor.imkf.jsoup.nodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Document {

    private final String html;
    private final List<Element> found = new ArrayList<>();

    public Document(String html) {
        this.html = html == null ? "" : html;
    }

    public List<Element> getElementsByTag(String tagName) {
        List<Element> result = new ArrayList<>();
        // Unlike jsoup, which builds a node tree, this stub finds start tags with a regular
        // expression over the raw text, so tags inside comments or scripts also match.
        Matcher m = Pattern.compile("<" + Pattern.quote(tagName) + "(\\s[^>]*?)?\\s*/?>",
                Pattern.CASE_INSENSITIVE).matcher(html);
        while (m.find()) {
            Element known = null;
            for (Element e : found) {
                if (e.start == m.start()) {
                    known = e;
                }
            }
            if (known == null) {
                known = new Element(tagName.toLowerCase(), m.group(1) == null ? "" : m.group(1), m.start(), m.end());
                found.add(known);
            }
            result.add(known);
        }
        return result;
    }

    @Override
    public String toString() {
        // Unlike jsoup, which writes out and reformats the whole tree, this only rewrites start
        // tags returned earlier by getElementsByTag and keeps all other text as written.
        List<Element> sorted = new ArrayList<>(found);
        Collections.sort(sorted, new Comparator<Element>() {
            @Override
            public int compare(Element a, Element b) {
                return a.start - b.start;
            }
        });
        StringBuilder body = new StringBuilder();
        int pos = 0;
        for (Element e : sorted) {
            body.append(html, pos, e.start).append(e.outerStartTag());
            pos = e.end;
        }
        body.append(html.substring(pos));
        if (Pattern.compile("<html[\\s>]", Pattern.CASE_INSENSITIVE).matcher(html).find()) {
            return body.toString();
        }
        return "<html>\n <head></head>\n <body>\n  " + body + "\n </body>\n</html>";
    }
}
