/*
 * Wrapper for a text recognition response: a boxed code starting at -1 and a TextResult that is
 * null until set.
 */
package calsavia.com.kfjievfvn.entity;

public final class SDTextModel {
    private TextResult result;
    /**
     * Integer rather than int, so setCode(null) is accepted and getCode then returns null.
     * Unboxing that value into an int throws NullPointerException.
     */
    private Integer code = -1;

    public Integer getCode() {
        return this.code;
    }

    public TextResult getResult() {
        return this.result;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setResult(TextResult result) {
        this.result = result;
    }
}
