/*
 * Pairs an inner integer code with a BankCardData, and both stay at Java defaults, 0 and null,
 * until set.
 */
package calsavia.com.kfjievfvn.entity;

public final class BankCardResult {
    private int code;
    private BankCardData result;

    public int getCode() {
        return this.code;
    }

    public BankCardData getResult() {
        return this.result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(BankCardData result) {
        this.result = result;
    }
}
