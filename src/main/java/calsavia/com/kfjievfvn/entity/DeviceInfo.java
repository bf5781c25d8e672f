package calsavia.com.kfjievfvn.entity;

import java.io.Serializable;

public final class DeviceInfo implements Serializable {
    private String left;
    private String right;

    public DeviceInfo(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public final String getLeft() {
        return this.left;
    }

    public final String getRight() {
        return this.right;
    }

    public final void setLeft(String left) {
        this.left = left;
    }

    public final void setRight(String right) {
        this.right = right;
    }
}
