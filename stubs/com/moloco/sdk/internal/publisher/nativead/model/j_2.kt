// Stands in for the Moloco SDK internal prepared image asset j_2 (b = local image uri).
package com.moloco.sdk.internal.publisher.nativead.model

import android.net.Uri

class j_2(@JvmField val a: b_2, @JvmField val b: Uri) : m_2()
