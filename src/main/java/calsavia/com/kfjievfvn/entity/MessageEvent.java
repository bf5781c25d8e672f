/*
 * EventBus payload carrying one string message that is fixed at construction.
 */
package calsavia.com.kfjievfvn.entity;

/**
 * 笔记 变更事件(笔记类型)
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
