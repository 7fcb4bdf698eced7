/* Stand-in for Firebase's ktx Firebase object (firebase-common-ktx is not served): the receiver of the `Firebase.remoteConfig` extension this app calls. */
package com.google.firebase.ktx

object Firebase
