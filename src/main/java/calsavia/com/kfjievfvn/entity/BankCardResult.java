package calsavia.com.kfjievfvn.entity;

public final class BankCardResult {
    private int code;
    private BankCardData result;

    public final int getCode() {
        return this.code;
    }

    public final BankCardData getResult() {
        return this.result;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setResult(BankCardData result) {
        this.result = result;
    }
}
