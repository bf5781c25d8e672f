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

    public final void setBaike_info(BaikeInfo baikeInfo) {
        this.baike_info = baikeInfo;
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }

    public final void setRoot(String str) {
        this.root = str;
    }
}
