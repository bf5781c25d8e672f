package calsavia.com.kfjievfvn.entity;

public final class RecognitionResultItem {
    private BaikeInfo baike_info;
    private String keyword = "";
    private String root = "";
    private double score;

    public final BaikeInfo getBaike_info() {
        return this.baike_info;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final double getScore() {
        return this.score;
    }

    public final String getRoot() {
        return this.root;
    }

    public final void setBaike_info(BaikeInfo baike_info) {
        this.baike_info = baike_info;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setRoot(String root) {
        this.root = root;
    }
}
