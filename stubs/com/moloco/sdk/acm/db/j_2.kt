// Stands in for the Moloco SDK internal analytics events DAO j_2 (a: its Room database).
package com.moloco.sdk.acm.db

import androidx.room.RoomDatabase

class j_2(@JvmField val a: RoomDatabase)
