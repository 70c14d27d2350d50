/*
 * Exposes a resource as observable LiveData and as a suspending one-shot fetch.
 */
package com.bravaro.read_text.network.common

import androidx.lifecycle.LiveData

interface IBoundResource<TResourceData> {
    val liveData: LiveData<Resource<TResourceData>>
    suspend fun getAsync(): Resource<TResourceData>
}
