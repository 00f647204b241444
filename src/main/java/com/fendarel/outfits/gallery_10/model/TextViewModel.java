/*
 * Immutable text-page entry that TextViewListAdapter binds: the title is hidden when it equals the
 * empty string, and the body is parsed as HTML.
 */
package com.fendarel.outfits.gallery_10.model;

/**
 * One entry of a text page: a plain title, which may be empty, and an HTML body.
 */
public class TextViewModel {
    private final String title;
    private final String body;

    public TextViewModel(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
