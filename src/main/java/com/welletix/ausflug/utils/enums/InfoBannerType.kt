/*
 * Two kinds of info banner, COVID and SURVEY; the constants carry no data.
 */
package com.welletix.ausflug.utils.enums

enum class InfoBannerType {
    COVID,
    SURVEY
}
