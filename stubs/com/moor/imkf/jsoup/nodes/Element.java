// Stand-in for jsoup's Element in the 7moor SDK (com.moor.imkf.jsoup.nodes): one start tag of the
// document, with its attributes in order.
package com.moor.imkf.jsoup.nodes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Element {

    private static final Pattern ATTRIBUTE = Pattern.compile(
            "([^\\s=/>\"']+)(?:\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+)))?");

    private final String tagName;
    final int start;
    final int end;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    Element(String tagName, String attributeText, int start, int end) {
        this.tagName = tagName;
        this.start = start;
        this.end = end;
        Matcher m = ATTRIBUTE.matcher(attributeText);
        while (m.find()) {
            // Values are kept as written, where jsoup decodes character references such as &amp;,
            // so outerStartTag escapes them again and &amp; comes out as &amp;amp;.
            String value = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3)
                    : m.group(4) != null ? m.group(4) : "";
            attributes.put(m.group(1).toLowerCase(), value);
        }
    }

    /** Sets (or replaces) an attribute; returns this element for chaining. */
    public Element attr(String key, String value) {
        attributes.put(key.toLowerCase(), value);
        return this;
    }

    String outerStartTag() {
        StringBuilder sb = new StringBuilder("<").append(tagName);
        for (Map.Entry<String, String> a : attributes.entrySet()) {
            sb.append(' ').append(a.getKey()).append("=\"")
                    .append(a.getValue().replace("&", "&amp;").replace("\"", "&quot;")).append('"');
        }
        return sb.append('>').toString();
    }
}
