package com.welletix.ausflug.redesign.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * @param source1 [LiveData] result of which will be combined with result of [source2] using [transform] function to [switch] case.
 * @param source2 [LiveData] result of which will be combined with result of [source1] using [transform] function to [switch] case.
 * @param switch [LiveData] in which cases should be considered while combining two other sources.
 * @param transform function combining the latest values of [source1], [source2] and [switch].
 * @return [LiveData] which mirrors combination of other [LiveData] sources based on result of [switch]'s value.
 */
fun <T1, T2, T3, T4> combineLatest(
        source1: LiveData<T1>,
        source2: LiveData<T2>,
        switch: LiveData<T3>,
        transform: (T1, T2, T3) -> T4
): LiveData<T4> = source1.switchMap { v1 ->
    source2.switchMap { v2 ->
        switch.map { v3 -> transform(v1, v2, v3) }
    }
}
