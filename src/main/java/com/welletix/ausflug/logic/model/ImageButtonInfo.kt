/*
 * Plain holder for two texts, an optional image and a placeholder.
 */
package com.welletix.ausflug.logic.model

data class ImageButtonInfo(
    val title: String,
    val subTitle: String,
    val image: String?,
    val placeholder: Int? = null
)
