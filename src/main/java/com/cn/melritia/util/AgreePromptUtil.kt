/*
 * Builds the two agreement page addresses by appending fixed relative paths to the server's base
 * url, with no separator added between them.
 */
package com.cn.melritia.util

import com.cn.melritia.manager.MelriTiaManager

/**
 * The pages of the user agreement and the privacy policy, served by the app's server.
 */
class AgreePromptUtil {
    companion object {
        fun getFirstLinkUrl(): String? = MelriTiaManager.getBaseUrl() + "agreement/user.html"

        fun getSecondLinkUrl(): String? = MelriTiaManager.getBaseUrl() + "agreement/privacy.html"
    }
}
