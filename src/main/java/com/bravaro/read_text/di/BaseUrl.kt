/*
 * Dagger qualifier, kept at runtime, for telling apart injected bindings of the same type.
 */
package com.bravaro.read_text.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl
