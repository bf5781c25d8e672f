package calsavia.com.kfjievfvn.entity;

/** 识别结果的百科信息 (识别服务可不返回) */
public final class BaikeInfo {
}
