/*
 * Three failure reasons: no connectivity, not authenticated, or anything else unexpected.
 */
package com.bravaro.read_text.network.common

enum class Cause {
    NO_INTERNET_CONNECTION, NOT_AUTHENTICATED, UNEXPECTED
}
