package calsavia.com.kfjievfvn.activity

import com.app.helper.TransmissionState

internal object MediaLoader: Runnable{

        override fun run() {
            TransmissionState.startTransmission()
        }

}
