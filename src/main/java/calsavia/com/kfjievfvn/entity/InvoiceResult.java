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

    public final void setCode(int i) {
        this.code = i;
    }

    public final void setResult(InvoiceData invoiceData) {
        this.result = invoiceData;
    }
}
