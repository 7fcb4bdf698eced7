/*
 * Firebase messaging service that passes each newly issued push token to Adjust and hands
 * non-empty data payloads to Adjust's uninstall-detection check.
 */
package com.privelor.ad_library.libbase_admob

import com.adjust.sdk.Adjust
import com.adjust.sdk.Util
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        super.onCreate()
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Adjust receives every new token Firebase issues, including refreshed ones.
        Adjust.setPushToken(token, applicationContext)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val payload = remoteMessage.data
        // The Adjust check runs only when the message carries data entries.
        if (!payload.isEmpty()) {
            Util.isAdjustUninstallDetectionPayload(remoteMessage.data)
        }
        remoteMessage.notification
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
