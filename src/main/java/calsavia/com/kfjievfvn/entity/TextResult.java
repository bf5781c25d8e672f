/*
 * Inner result of a text recognition response: a boxed Integer code starting at -1 and a list of
 * TextItem entries. The list starts empty and getResultData returns it by reference, so changes
 * made through that list alter this object.
 */
package calsavia.com.kfjievfvn.entity;

import java.util.ArrayList;
import java.util.List;

public final class TextResult {
    private List<TextItem> resultData = new ArrayList<>();
    private Integer code = -1;

    public Integer getCode() {
        return this.code;
    }

    public List<TextItem> getResultData() {
        return this.resultData;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setResultData(List<TextItem> resultData) {
        this.resultData = resultData;
    }
}
