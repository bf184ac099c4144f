package com.rensarix.lydti.viewmodel

import com.google.gson.reflect.TypeToken

// Captures the generic map type for JSON parsing.
internal class StringMapTypeToken : TypeToken<Map<String, String>>()
