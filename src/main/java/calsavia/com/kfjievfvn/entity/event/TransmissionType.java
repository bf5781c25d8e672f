/*
 * Stages of a file transfer, used to tag SendFileEvent updates.
 */
package calsavia.com.kfjievfvn.entity.event;

public enum TransmissionType {
    SENDING,
    PROGRESS, // 进度
    SUCCESS,
    FAIL
}
