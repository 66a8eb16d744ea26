package com.obsavo.wallpaper_support.helpers

/**
 * When an ad may be shown around an action.
 */
enum class AdAvailableOption {
    /**
     * The only value, so a when over it needs no else branch.
     */
    BEFORE
}
