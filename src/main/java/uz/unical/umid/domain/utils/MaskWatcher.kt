/*
 * Formats an EditText's text as the user types, against a mask in which '#' is a typed character
 * and any other character is a separator filled in automatically. beforeTextChanged records
 * whether the edit removed text. afterTextChanged then skips deletions and its own nested edits,
 * and otherwise prepends the prefix, filters non-digits for card types, or adds separators. The
 * companion builders pick the mask and type.
 */
package uz.unical.umid.domain.utils

import android.text.Editable
import android.text.TextWatcher

class MaskWatcher(maskString: String?, private val prefix: String, private val type: MaskTypes) :
    TextWatcher {

    /**
     * Set while afterTextChanged edits the text itself, because each append or insert re-enters
     * afterTextChanged and must be ignored there.
     */
    private var isRunning = false
    private var isDeleting = false
    private val numbers = listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    private var mask: String? = maskString

    val maxLength: Int
        get() = mask?.length ?: 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // True when more characters were removed than added, so backspacing over a separator is
        // not refilled at once.
        isDeleting = count > after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (isRunning || isDeleting) {
            return
        }
        val length = s?.length ?: 0

        // Card fields accept digits only: drop the last typed character if it is not a digit
        if (type == MaskTypes.CARD_EXPIRY_DATE || type == MaskTypes.CARD_NUMBER) {
            if (length == 0) {
                return
            }
            if (!numbers.contains(s.toString()[length - 1].toString())) {
                val string = s.toString()
                s?.clear()
                s?.append(string.take(length - 1))
                return
            }
        }

        // Text shorter than the prefix gets the prefix and a space put in front: with prefix AB,
        // typing 7 gives "AB 7".
        if (length < prefix.length) {
            val string = s.toString()
            s?.clear()
            s?.append("$prefix $string")
            return
        }

        if (length >= mask!!.length) {
            return
        }
        isRunning = true

        // Fill in the mask's separator characters as the user types
        if (length < mask!!.length) {
            // With the card mask, the fourth digit makes length 4 and mask[4] is a space, so
            // "1234" becomes "1234 ". If a digit was typed where a separator belongs, the
            // separator is inserted before it, so "12345" becomes "1234 5".
            if ((mask!![length]) != '#') {
                s?.append(mask!![length])
            } else if (mask!![length - 1] != '#') {
                s?.insert(length - 1, mask, length - 1, length)
            }
        }

        if (length > mask!!.length) {
            val string = s.toString()
            s?.clear()
            s?.append(string)
            return
        }
        isRunning = false
    }

    companion object {
        fun buildCreditCardWatcher(prefix: String): MaskWatcher {
            return MaskWatcher("#### #### #### ####", prefix = prefix, type = MaskTypes.CARD_NUMBER)
        }

        fun buildUzbPhoneNumberWatcher(prefix: String): MaskWatcher {
            return MaskWatcher("$prefix ## ### ## ##", prefix = prefix, type = MaskTypes.PHONE_NUMBER)
        }

        fun buildCreditCardExpiryDateWatcher(): MaskWatcher {
            return MaskWatcher("##/##", prefix = "", type = MaskTypes.CARD_EXPIRY_DATE)
        }
    }
}
