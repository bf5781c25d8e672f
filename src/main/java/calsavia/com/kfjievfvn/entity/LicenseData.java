/*
 * Holds the text fields read from one recognized license, such as name, owner, address,
 * business_type, money and valid_time. It is reached through LicenseModel.getResult() and then
 * LicenseResult.getResultData(). Each field starts as an empty string, so getters return "" rather
 * than null until a setter runs.
 */
package calsavia.com.kfjievfvn.entity;

public final class LicenseData {
    private String address = "";
    private String business_type = "";
    private String code = "";
    private String composition = "";
    private String money = "";
    private String name = "";
    private String owner = "";
    private String registration_code = "";
    private String registration_time = "";
    private String valid_time = "";

    public String getAddress() {
        return this.address;
    }

    public String getBusiness_type() {
        return this.business_type;
    }

    public String getCode() {
        return this.code;
    }

    public String getComposition() {
        return this.composition;
    }

    /**
     * money is returned as the stored text with no numeric parsing, so any separators or units in
     * it pass through unchanged.
     */
    public String getMoney() {
        return this.money;
    }

    public String getName() {
        return this.name;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getRegistration_code() {
        return this.registration_code;
    }

    /**
     * registration_time and valid_time are plain strings, not dates. Any ordering or expiry check
     * must parse them in whatever format the setter received.
     */
    public String getRegistration_time() {
        return this.registration_time;
    }

    public String getValid_time() {
        return this.valid_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
    }

    public void setRegistration_time(String registration_time) {
        this.registration_time = registration_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }
}
