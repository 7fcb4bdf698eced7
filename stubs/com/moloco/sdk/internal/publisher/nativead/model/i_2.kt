// Stands in for the Moloco SDK internal prepared text asset i_2.
package com.moloco.sdk.internal.publisher.nativead.model

class i_2(@JvmField val a: a_2) : m_2()
