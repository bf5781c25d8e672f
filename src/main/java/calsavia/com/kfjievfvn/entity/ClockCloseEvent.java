package calsavia.com.kfjievfvn.entity;

/**
 * 闹钟 关闭事件
 */
public class ClockCloseEvent {
}
