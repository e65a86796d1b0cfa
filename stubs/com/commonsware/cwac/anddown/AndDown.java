/*
 * Stand-in for com.commonsware.cwac.anddown.AndDown (CWAC-AndDown, a native hoedown wrapper that
 * no registry serves): turns Markdown into HTML by handing it on to the served commonmark.
 */
package com.commonsware.cwac.anddown;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class AndDown {

    private final Parser parser = Parser.builder().build();
    private final HtmlRenderer renderer = HtmlRenderer.builder().build();

    public String markdownToHtml(String raw) {
        return renderer.render(parser.parse(raw));
    }
}
