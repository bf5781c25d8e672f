/*
 * Wraps a BankCardResult with an outer code and message, and that result carries its own code and
 * a BankCardData.
 */
package calsavia.com.kfjievfvn.entity;

public final class BankCardModel {
    private int code;
    private String msg;
    private BankCardResult result;

    /**
     * Code starts at -1 and the message empty, but result stays null until setResult, so getResult
     * can return null.
     */
    public BankCardModel() {
        this.code = -1;
        this.msg = "";
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public BankCardResult getResult() {
        return this.result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(BankCardResult result) {
        this.result = result;
    }
}
