package calsavia.com.kfjievfvn.entity;

public final class BankCardModel {
    private int code;
    private String msg;
    private BankCardResult result;

    public BankCardModel() {
        this.code = -1;
        this.msg = "";
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final BankCardResult getResult() {
        return this.result;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setResult(BankCardResult result) {
        this.result = result;
    }
}
