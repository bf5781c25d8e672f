/*
 * Serializable holder for a title, image, path and content. All four are set in the constructor
 * and only read afterwards, and being Serializable lets it travel in an intent extra.
 */
package calsavia.com.kfjievfvn.entity;

import java.io.Serializable;

public class DataModel implements Serializable {
    private String title;
    private String img;
    private String path;
    private String content;

    public DataModel(String title, String img, String path, String content) {
        this.title = title;
        this.img = img;
        this.path = path;
        this.content = content;
    }

    //region get
    public String getTitle() {
        return title;
    }
    public String getImg() {
        return img;
    }
    public String getPath() {
        return path;
    }
    public String getContent() {
        return content;
    }
    //endregion
}
