package com.welletix.ausflug.utils.extensions

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first use and keeps that binding while the view lives; a new view
 * (after the fragment's view was recreated) gets a new binding.
 */
fun <T : ViewDataBinding> Fragment.dataBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val view = thisRef.requireView()
            binding?.takeIf { it.root === view }?.let { return it }
            return bind(view).also { binding = it }
        }
    }
