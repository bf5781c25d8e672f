/*
 * Holds the list of recognition items returned for one request.
 */
package calsavia.com.kfjievfvn.entity;

import java.util.ArrayList;

public final class RecognitionResult {
    /**
     * Starts as an empty list. getResult returns this same list, so adding to or clearing it
     * changes this object.
     */
    private ArrayList<RecognitionResultItem> result = new ArrayList<>();

    public ArrayList<RecognitionResultItem> getResult() {
        return this.result;
    }

    public void setResult(ArrayList<RecognitionResultItem> result) {
        this.result = result;
    }
}
