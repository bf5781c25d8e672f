/*
 * Describes one file-transfer update as a TransmissionType plus a position, which is either a file
 * index or a progress value. The position stays -1 when no position is given.
 */
package calsavia.com.kfjievfvn.entity.event;

public class SendFileEvent {
    private final TransmissionType type;

    // 文件序号 或 进度
    private int position = -1;

    /**
     * The type defaults to SENDING.
     */
    public SendFileEvent(int position) {
        this.type = TransmissionType.SENDING;
        this.position = position;
    }

    public SendFileEvent(int position, TransmissionType type) {
        this.type = type;
        this.position = position;
    }

    public SendFileEvent(TransmissionType type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }

}
