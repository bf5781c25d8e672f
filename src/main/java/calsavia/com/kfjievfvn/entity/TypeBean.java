/*
 * Name-and-image pair that gains LitePal's save and query methods through LitePalSupport and can
 * be serialized through Serializable.
 */
package calsavia.com.kfjievfvn.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class TypeBean extends LitePalSupport implements Serializable {
    private String imageRes;
    private String name;
    private int id;

    /**
     * The id is not set here and stays 0 until setId is called. The image is held as a String, not
     * as a resource int.
     */
    public TypeBean(String name, String imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    //region get/set
    public int getId() {
        return id;
    }
    public String getImageRes() {
        return imageRes;
    }
    public String getName() {
        return name;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }
    public void setName(String name) {
        this.name = name;
    }
    //endregion
}
