/*
 * Middle layer of the invoice response: its own code, which defaults to 0 unlike InvoiceModel's
 * -1, and the InvoiceData, which stays null until setResult is called.
 */
package calsavia.com.kfjievfvn.entity;

public final class InvoiceResult {
    private int code;
    private InvoiceData result;

    public int getCode() {
        return this.code;
    }

    public InvoiceData getResult() {
        return this.result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(InvoiceData result) {
        this.result = result;
    }
}
