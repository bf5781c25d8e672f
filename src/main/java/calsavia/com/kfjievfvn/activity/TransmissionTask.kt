/*
 * Calls TransmissionState.startTransmission on whichever thread runs it, which here is a new
 * thread from the activity.
 */
package calsavia.com.kfjievfvn.activity

import com.app.helper.TransmissionState

internal object TransmissionTask: Runnable{

        override fun run() {
            TransmissionState.startTransmission()
        }

}
