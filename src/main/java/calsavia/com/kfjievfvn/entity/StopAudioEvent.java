/*
 * Holds no data and cannot be subclassed, so instances differ only by type.
 */
package calsavia.com.kfjievfvn.entity;

public final class StopAudioEvent {
}
