/*
 * List item of view type 1 pairing an int value fixed at construction with text that stays null
 * until setText is called.
 */
package com.renrizo.app.uiroute.details.items;

public class TextItem implements ItemType {
    private int value;
    private String text;

    public TextItem(int value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 1;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
