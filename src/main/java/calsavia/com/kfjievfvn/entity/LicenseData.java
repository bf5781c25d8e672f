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

    public final String getAddress() {
        return this.address;
    }

    public final String getBusiness_type() {
        return this.business_type;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getComposition() {
        return this.composition;
    }

    public final String getMoney() {
        return this.money;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final String getRegistration_code() {
        return this.registration_code;
    }

    public final String getRegistration_time() {
        return this.registration_time;
    }

    public final String getValid_time() {
        return this.valid_time;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setComposition(String composition) {
        this.composition = composition;
    }

    public final void setMoney(String money) {
        this.money = money;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOwner(String owner) {
        this.owner = owner;
    }

    public final void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
    }

    public final void setRegistration_time(String registration_time) {
        this.registration_time = registration_time;
    }

    public final void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }
}
