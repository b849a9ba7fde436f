/*
 * Types text into a real EditText through the MaskWatcher builders and checks the masked result
 * for expiry dates, card numbers and Uzbek phone numbers.
 */
package uz.unical.umid.domain

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uz.unical.umid.domain.utils.MaskWatcher

@RunWith(RobolectricTestRunner::class)
class MaskWatcherTest {

    private fun type(watcher: MaskWatcher, keys: String): String {
        val field = EditText(RuntimeEnvironment.getApplication()).apply { addTextChangedListener(watcher) }
        // Keys are appended one by one, so the watcher acts after each key as it would during
        // typing.
        keys.forEach { field.text.append(it) }
        return field.text.toString()
    }

    @Test
    fun masksFillSeparatorsAndCardFieldsTakeDigitsOnly() {
        // The letter is dropped and the slash is inserted after two digits.
        assertEquals("12/34", type(MaskWatcher.buildCreditCardExpiryDateWatcher(), "12x34"))
        // After eight digits the field holds two groups of four, each followed by a space.
        assertEquals("8600 1234 ", type(MaskWatcher.buildCreditCardWatcher(""), "86001234"))
        // Nine digits after the prefix are grouped as 2, 3, 2 and 2.
        assertEquals("+998 90 123 45 67", type(MaskWatcher.buildUzbPhoneNumberWatcher("+998"), "901234567"))
    }
}
