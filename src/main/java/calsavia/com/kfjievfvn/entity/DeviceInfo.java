/*
 * Holds a pair of strings, left and right, set by the constructor and replaceable later; being
 * Serializable lets instances go through Java serialization.
 */
package calsavia.com.kfjievfvn.entity;

import java.io.Serializable;

public final class DeviceInfo implements Serializable {
    private String left;
    private String right;

    public DeviceInfo(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public String getLeft() {
        return this.left;
    }

    public String getRight() {
        return this.right;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
