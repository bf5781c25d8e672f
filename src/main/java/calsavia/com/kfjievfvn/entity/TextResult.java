package calsavia.com.kfjievfvn.entity;

import java.util.ArrayList;
import java.util.List;

public final class TextResult {
    private List<TextItem> resultData = new ArrayList<>();
    private Integer code = -1;

    public final Integer getCode() {
        return this.code;
    }

    public final List<TextItem> getResultData() {
        return this.resultData;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setResultData(List<TextItem> resultData) {
        this.resultData = resultData;
    }
}
