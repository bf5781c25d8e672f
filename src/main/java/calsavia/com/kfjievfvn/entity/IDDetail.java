/*
 * Holds nine string fields of personal and document details, with plain getters and setters that
 * do no validation or parsing.
 */
package calsavia.com.kfjievfvn.entity;

public final class IDDetail {
    private String address;
    private String authority;
    private String birthday;
    private String name;
    private String nation;
    /**
     * Kept as a String, so leading zeros and non-digit characters are preserved, and no length or
     * checksum check is made.
     */
    private String number;
    private String sex;
    /**
     * Free text like every field, and nothing here restricts it to a fixed set of values.
     */
    private String side;
    private String timelimit;

    /**
     * Every field starts as an empty string, so getters return "" rather than null until a setter
     * stores null. Dates such as birthday and timelimit stay raw text with no format enforced.
     */
    public IDDetail() {
        this.birthday = "";
        this.number = "";
        this.side = "";
        this.address = "";
        this.nation = "";
        this.sex = "";
        this.name = "";
        this.authority = "";
        this.timelimit = "";
    }

    public String getAddress() {
        return this.address;
    }

    public String getAuthority() {
        return this.authority;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getName() {
        return this.name;
    }

    public String getNation() {
        return this.nation;
    }

    public String getNumber() {
        return this.number;
    }

    public String getSex() {
        return this.sex;
    }

    public String getSide() {
        return this.side;
    }

    public String getTimelimit() {
        return this.timelimit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }
}
