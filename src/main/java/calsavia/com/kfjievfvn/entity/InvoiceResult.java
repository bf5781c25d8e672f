package calsavia.com.kfjievfvn.entity;

public final class InvoiceResult {
    private int code;
    private InvoiceData result;

    public final int getCode() {
        return this.code;
    }

    public final InvoiceData getResult() {
        return this.result;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setResult(InvoiceData result) {
        this.result = result;
    }
}
