/*
 * Wrapper for an ID recognition response: a code that starts at -1, a message that starts empty,
 * and an IDResult that is null until set.
 */
package calsavia.com.kfjievfvn.entity;

public final class SDIDModel {
    private IDResult result;
    private int code = -1;
    private String msg = "";

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public IDResult getResult() {
        return this.result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(IDResult result) {
        this.result = result;
    }
}
