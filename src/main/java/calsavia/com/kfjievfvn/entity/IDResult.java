/*
 * Pairs an int code with a list of IDDetail entries.
 */
package calsavia.com.kfjievfvn.entity;

import java.util.ArrayList;
import java.util.List;

public final class IDResult {
    private int code;
    private List<IDDetail> resultData;

    /**
     * Code starts at -1 and the list starts empty rather than null, though setResultData can still
     * replace it with null.
     */
    public IDResult() {
        this.code = -1;
        this.resultData = new ArrayList<>();
    }

    public int getCode() {
        return this.code;
    }

    public List<IDDetail> getResultData() {
        return this.resultData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResultData(List<IDDetail> resultData) {
        this.resultData = resultData;
    }
}
