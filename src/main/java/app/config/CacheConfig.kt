package app.config

import android.hardware.camera2.CameraManager

/** The quick-settings torch: the camera service, the camera whose flash is used, and whether it is on. */
class CacheConfig {
    lateinit var cameraManager: CameraManager
    var cameraId: String = "0"
    var torchOn: Boolean = false
}
