// Stand-in for the jsoup copy inside the 7moor SDK (com.moor.imkf.jsoup.Jsoup): parses HTML into a
// Document whose tags can be found by name, changed and written back out.
package com.moor.imkf.jsoup;

import com.moor.imkf.jsoup.nodes.Document;

public class Jsoup {

    public static Document parse(String html) {
        return new Document(html);
    }
}
