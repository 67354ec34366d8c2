package app.di

/**
 * Tags of presenterModule's bindings that serve only the TV or only the mobile layout; a lookup
 * must give the same tag.
 */
const val ONLY_TV = "only_tv"
const val ONLY_MOBILE = "only_mobile"
