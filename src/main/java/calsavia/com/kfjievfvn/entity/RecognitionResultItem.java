/*
 * One recognition hit: a keyword and root that start as "", a score that starts at 0.0, and a
 * BaikeInfo that stays null until setBaike_info is called.
 */
package calsavia.com.kfjievfvn.entity;

public final class RecognitionResultItem {
    private BaikeInfo baike_info;
    private String keyword = "";
    private String root = "";
    private double score;

    public BaikeInfo getBaike_info() {
        return this.baike_info;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public double getScore() {
        return this.score;
    }

    public String getRoot() {
        return this.root;
    }

    public void setBaike_info(BaikeInfo baike_info) {
        this.baike_info = baike_info;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRoot(String root) {
        this.root = root;
    }
}
