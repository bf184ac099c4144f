package com.rensarix.lydti.viewmodel

import h7.a_2

// Captures the generic map type for JSON parsing.
internal class StringMapTypeToken : a_2<Map<String, String>>()
