package calsavia.com.kfjievfvn.entity;

/**
 * 闹钟 新增事件
 */
public class ClockAddEvent {
}
