package calsavia.com.kfjievfvn.entity;

public final class TextItem {
    private String text = "";

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
