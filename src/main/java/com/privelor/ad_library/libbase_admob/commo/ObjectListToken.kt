package com.privelor.ad_library.libbase_admob.commo

import com.google.gson.reflect.TypeToken

class ObjectListToken : TypeToken<List<Any>>()
