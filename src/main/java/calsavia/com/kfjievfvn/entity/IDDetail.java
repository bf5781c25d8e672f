package calsavia.com.kfjievfvn.entity;

public final class IDDetail {
    private String address;
    private String authority;
    private String birthday;
    private String name;
    private String nation;
    private String number;
    private String sex;
    private String side;
    private String timelimit;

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

    public final String getAddress() {
        return this.address;
    }

    public final String getAuthority() {
        return this.authority;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNation() {
        return this.nation;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getSex() {
        return this.sex;
    }

    public final String getSide() {
        return this.side;
    }

    public final String getTimelimit() {
        return this.timelimit;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAuthority(String authority) {
        this.authority = authority;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNation(String nation) {
        this.nation = nation;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final void setSide(String side) {
        this.side = side;
    }

    public final void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }
}
