package uz.unical.umid.core.utils

import uz.unical.umid.core.data.LanguageItem

/**
 * Global settings set at startup. Reading a lateinit field before it is assigned throws
 * UninitializedPropertyAccessException. The other fields fall back to empty strings, null or zero.
 */
object Config {
    /** BASE URL */
    lateinit var BASE_URL: String

    /** BASE URL SOCKET */
    lateinit var BASE_URL_SOCKET: String

    /** SUPPORTED LANGUAGES */
    lateinit var SUPPORTED_LANG: List<LanguageItem>

    /** APP PREFIX */
    var PREFIX: String = ""

    /** Socket gateway endpoint */
    lateinit var SOCKET_ENDPOINT: String

    /** APP BUILT TIME */
    lateinit var BUILT_TIME: String

    /** MINI APP APPLICATION ID */
    var APP_ID: String = ""

    /** PRIVACY POLICY URL */
    var PRIVACY_POLICY_URL: String? = null

    /** primary color of current theme */
    var primaryColor: Int = 0

    /** MARKET URL */
    var MARKET_URL: String? = null

    /** MARKET APP PACKAGE NAME */
    var MARKET_APP_PACKAGE_NAME: String? = null

    /** APP CURRENCY POSTFIX */
    var CURRENCY: String = ""

    /** NOTIFICATION ICON */
    var NOTIFICATION_ICON = 0

    /** APP ICON */
    var APP_ICON = 0

    /** AES SECRET KEY */
    lateinit var AES_SECRET_KEY: String
}
