/*
 * An empty marker type whose class alone carries the signal.
 */
package calsavia.com.kfjievfvn.entity.event;

public class RefreshEvent {
}
