/*
 * Event object that carries one info string, set once when it is constructed and never changed.
 */
package calsavia.com.kfjievfvn.entity.event;

public class ReceiveFileEvent {
    private final String info;

    public ReceiveFileEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
