/*
 * Middle layer of the license response, holding its own code, which defaults to 0, and the
 * LicenseData. The data field is named resultData, not result as in InvoiceResult.
 */
package calsavia.com.kfjievfvn.entity;

public final class LicenseResult {
    private int code;
    private LicenseData resultData;

    public int getCode() {
        return this.code;
    }

    public LicenseData getResultData() {
        return this.resultData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResultData(LicenseData resultData) {
        this.resultData = resultData;
    }
}
