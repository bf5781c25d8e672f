/*
 * Reports a position, a TransmissionType and a progress count. Position and type are final, and
 * progress has no setter, so an instance never changes after it is built.
 */
package calsavia.com.kfjievfvn.entity;

import calsavia.com.kfjievfvn.entity.event.TransmissionType;

public class TransmissionStatusModel {
    private int progress;
    private final int position;
    private final TransmissionType type;
    /**
     * Progress is not assigned here, so it keeps the int default of 0.
     */
    public TransmissionStatusModel(int position, TransmissionType type) {
        this.position = position;
        this.type = type;
    }

    public TransmissionStatusModel(int position, TransmissionType type, int progress) {
        this.position = position;
        this.type = type;
        this.progress = progress;
    }

    public int getPosition() {
        return position;
    }

    public int getProgress() {
        return progress;
    }

    public TransmissionType getType() {
        return type;
    }
}
