// Stands in for the Moloco SDK internal prepared asset m_2 (a = the source asset); subclasses i_2 text, j_2 image, k_2 data, l_2 video.
package com.moloco.sdk.internal.publisher.nativead.model

sealed class m_2
