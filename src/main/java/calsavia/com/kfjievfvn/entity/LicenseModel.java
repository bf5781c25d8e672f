package calsavia.com.kfjievfvn.entity;

public final class LicenseModel {
    private LicenseResult result;
    private int code = -1;
    private String msg = "";

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final LicenseResult getResult() {
        return this.result;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setResult(LicenseResult result) {
        this.result = result;
    }
}
