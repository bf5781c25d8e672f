/*
 * Holds one recognized piece of text, starting as an empty string.
 */
package calsavia.com.kfjievfvn.entity;

public final class TextItem {
    private String text = "";

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
