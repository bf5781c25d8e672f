/*
 * Carries six text fields describing a bank card, each read and written through its own getter and
 * setter.
 */
package calsavia.com.kfjievfvn.entity;

public final class BankCardData {
    private String bank_date;
    private String bank_name;
    private String bank_number;
    /**
     * Kept as text like every other field here, so no numeric range is enforced.
     */
    private String card_count;
    private String card_name;
    private String card_type;

    /**
     * Every field starts as an empty string rather than null, so a new instance can be read
     * without null checks. A setter can still store null, since none of them checks its argument.
     */
    public BankCardData() {
        this.bank_date = "";
        this.bank_name = "";
        this.bank_number = "";
        this.card_count = "";
        this.card_name = "";
        this.card_type = "";
    }

    public String getBank_date() {
        return this.bank_date;
    }

    public String getBank_name() {
        return this.bank_name;
    }

    public String getBank_number() {
        return this.bank_number;
    }

    public String getCard_count() {
        return this.card_count;
    }

    public String getCard_name() {
        return this.card_name;
    }

    public String getCard_type() {
        return this.card_type;
    }

    public void setBank_date(String bank_date) {
        this.bank_date = bank_date;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public void setCard_count(String card_count) {
        this.card_count = card_count;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }
}
