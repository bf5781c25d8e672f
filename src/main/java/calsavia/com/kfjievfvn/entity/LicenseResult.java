package calsavia.com.kfjievfvn.entity;

public final class LicenseResult {
    private int code;
    private LicenseData resultData;

    public final int getCode() {
        return this.code;
    }

    public final LicenseData getResultData() {
        return this.resultData;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setResultData(LicenseData resultData) {
        this.resultData = resultData;
    }
}
