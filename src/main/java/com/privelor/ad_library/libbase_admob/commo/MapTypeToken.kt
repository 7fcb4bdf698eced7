/*
 * Captures the generic type Map<String, String> so Gson can deserialize a JSON object into a
 * string map.
 */
package com.privelor.ad_library.libbase_admob.commo

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, String>>()
