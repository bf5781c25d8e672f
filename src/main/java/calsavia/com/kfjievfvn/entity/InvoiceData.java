/*
 * Holds the fields read from one recognized invoice as plain text: buyer and seller details,
 * invoice code and number, date, type, amounts, signers and check code. It is the innermost layer
 * of the invoice response, reached through InvoiceModel.getResult() and then
 * InvoiceResult.getResult(). Every field starts as an empty string, so getters return "" rather
 * than null until a setter runs. A setter given null stores null, and the getter then returns it.
 */
package calsavia.com.kfjievfvn.entity;

/**
 * Has no declared constructor, so instances come from the implicit no-argument constructor and are
 * filled one setter at a time.
 */
public final class InvoiceData {
    // Checker : 复核
    private String Checker = "";
    // Drawer : 开票人
    private String Drawer = "";
    /**
     * The four buyer_ fields mirror the four saler_ fields below, so each party carries the same
     * items: address, bank, name and tax number.
     */
    private String buyer_address = "";
    private String buyer_bank = "";
    private String buyer_name = "";
    private String buyer_tax_no = "";
    // 发票代码
    private String code = "";
    // 不含税金额
    private String invoice_amount = "";
    // 开票日期
    private String invoice_date = "";
    // 发票号码
    private String invoice_no = "";
    // 发票类型
    private String invoice_type = "";
    // payee : 收款人
    private String payee = "";
    // 公司地址
    private String saler_address = "";
    // 公司开户银行
    private String saler_bank = "";
    // 公司名称
    private String saler_name = "";
    // 纳税人识别号
    private String saler_tax_no = "";
    // 税额
    private String tax_amount = "";
    // 价税合计（含税）（小写）
    private String total_amount = "";
    // 校验码
    private String verify_code = "";

    public String getBuyer_address() {
        return this.buyer_address;
    }

    public String getBuyer_bank() {
        return this.buyer_bank;
    }

    public String getBuyer_name() {
        return this.buyer_name;
    }

    public String getBuyer_tax_no() {
        return this.buyer_tax_no;
    }

    /**
     * Checker and Drawer are the only fields whose names begin with a capital letter. Their
     * accessors still use the usual getChecker and getDrawer form, so property names derived from
     * the accessors differ from the field names.
     */
    public String getChecker() {
        return this.Checker;
    }

    public String getCode() {
        return this.code;
    }

    public String getDrawer() {
        return this.Drawer;
    }

    /**
     * Amounts are returned as the stored text, unparsed. To compare invoice_amount plus tax_amount
     * with total_amount, all three must be parsed first, and parsing the default "" with
     * Double.parseDouble throws NumberFormatException.
     */
    public String getInvoice_amount() {
        return this.invoice_amount;
    }

    public String getInvoice_date() {
        return this.invoice_date;
    }

    public String getInvoice_no() {
        return this.invoice_no;
    }

    public String getInvoice_type() {
        return this.invoice_type;
    }

    public String getPayee() {
        return this.payee;
    }

    public String getSaler_address() {
        return this.saler_address;
    }

    public String getSaler_bank() {
        return this.saler_bank;
    }

    public String getSaler_name() {
        return this.saler_name;
    }

    public String getSaler_tax_no() {
        return this.saler_tax_no;
    }

    public String getTax_amount() {
        return this.tax_amount;
    }

    public String getTotal_amount() {
        return this.total_amount;
    }

    public String getVerify_code() {
        return this.verify_code;
    }

    public void setBuyer_address(String buyer_address) {
        this.buyer_address = buyer_address;
    }

    public void setBuyer_bank(String buyer_bank) {
        this.buyer_bank = buyer_bank;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public void setBuyer_tax_no(String buyer_tax_no) {
        this.buyer_tax_no = buyer_tax_no;
    }

    /**
     * The lower-case parameter checker is stored in the capitalised Checker field, which
     * getChecker reads back.
     */
    public void setChecker(String checker) {
        this.Checker = checker;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDrawer(String drawer) {
        this.Drawer = drawer;
    }

    public void setInvoice_amount(String invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public void setInvoice_date(String invoice_date) {
        this.invoice_date = invoice_date;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setSaler_address(String saler_address) {
        this.saler_address = saler_address;
    }

    public void setSaler_bank(String saler_bank) {
        this.saler_bank = saler_bank;
    }

    public void setSaler_name(String saler_name) {
        this.saler_name = saler_name;
    }

    public void setSaler_tax_no(String saler_tax_no) {
        this.saler_tax_no = saler_tax_no;
    }

    public void setTax_amount(String tax_amount) {
        this.tax_amount = tax_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
