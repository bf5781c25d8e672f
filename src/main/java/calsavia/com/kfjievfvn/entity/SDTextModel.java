package calsavia.com.kfjievfvn.entity;

public final class SDTextModel {
    private TextResult result;
    private Integer code = -1;

    public final Integer getCode() {
        return this.code;
    }

    public final TextResult getResult() {
        return this.result;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setResult(TextResult result) {
        this.result = result;
    }
}
