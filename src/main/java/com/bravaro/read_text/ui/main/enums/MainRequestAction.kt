package com.bravaro.read_text.ui.main.enums

/**
 * What to do with the short link once it arrives.
 */
enum class MainRequestAction { COPY, SHARE }
