/*
 * Dagger module that provides one app-wide NaverApi, built from whatever Retrofit instance the
 * graph supplies.
 */
package com.bravaro.read_text.di

import com.bravaro.read_text.api.NaverApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ApiModule {
    @Provides
    @Singleton
    fun provideNaverApi(retrofit: Retrofit): NaverApi =
        retrofit
            .create(NaverApi::class.java)
}
