/*
 * Maps numeric result codes to enum constants that carry a string resource for the user-facing
 * message. Codes fall into groups: local ones (0 success, 1 unknown, 2 connection, 500) and server
 * ranges by area, such as 10000s general, 19000s users, 20000s cards, 21000s tariffs and 22000s
 * orders. The Int.error extension is the single way back from a raw code to a constant.
 */
package uz.unical.umid.core.data.networking

import androidx.annotation.StringRes
import uz.unical.umid.core.R

/**
 * Every code is distinct, but some constants share a message resource, so the message alone does
 * not identify the code.
 */
enum class ResponseCodes(val code: Int, @StringRes val message: Int) {

    SUCCESS(0, R.string.success),
    UNKNOWN_ERROR(1, R.string.unknown_error),
    TEMPORARY_SERVICE_NOT_WORKING_ERROR(
        500,
        R.string.temporary_service_not_working
    ),
    CONNECTION_ERROR(2, R.string.error_connection),

    // server side errors
    UNKNOWN_ERROR_FROM_NETWORK(
        10000,
        R.string.unknown_error_from_network
    ),
    VALIDATION_ERROR(10001, R.string.validation_error),
    DO_NOT_HAVE_PERMISSION(
        10002,
        R.string.dont_have_permission
    ),
    TOO_MANY_REQUEST(10007, R.string.too_many_attempts),

    TOO_MANY_ATTEMPTS(
        11005,
        R.string.too_many_attempts
    ),

    // user management errors
    USER_NOT_FOUND(
        19000,
        R.string.too_many_attempts
    ),
    USER_ALREADY_EXIST(
        19001,
        R.string.too_many_attempts
    ),

    // card errors

    CARD_NOT_FOUND(
        20000,
        R.string.card_not_found
    ),
    CARD_ALREADY_EXIST(
        20001,
        R.string.card_already_exist
    ),
    CARD_NOT_VERIFIED(
        20002,
        R.string.card_already_exist
    ),
    BANK_ERROR(20003, R.string.bank_error),

    // tariff errors

    TARIFF_NOT_FOUND(
        21000,
        R.string.tariff_not_found
    ),
    TARIFF_ALREADY_EXIST(
        21001,
        R.string.tariff_already_exist
    ),

    //Order Errors

    ORDER_NOT_FOUND(22000, R.string.order_not_found),
    ORDER_ALREADY_EXIST(22001, R.string.order_already_exist),
    NOT_ENOUGH_DISTANCE_TO_ORDER(
        22005,
        R.string.not_enough_distance_to_order
    ),

    OTP_INVALID(27000, R.string.wrong_sms_code),
    CHAT_NOT_FOUND(28000, R.string.chat_not_found),
    /**
     * Holds code 401, so a 401 value resolves here rather than to UNKNOWN_ERROR.
     */
    NONE(401, R.string.please_login_again);

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose code equals the
         * receiver; since codes are unique, that is the only match. For example, 10001.error gives
         * VALIDATION_ERROR, while 404.error gives UNKNOWN_ERROR.
         */
        val Int.error: ResponseCodes
            get() {
                ResponseCodes.values().forEach {
                    if (this == it.code)
                        return it
                }
                return UNKNOWN_ERROR
            }
    }
}
