/*
 * Supplies screen-reader text for a country picker entry from its phone code, and returns null
 * when no country is given.
 */
package uz.unical.umid.auth.ui.screens.auth

import com.hbb20.CCPCountry
import com.hbb20.CCPTalkBackTextProvider

class CCPCustomTalkBackProvider : CCPTalkBackTextProvider {

    override fun getTalkBackTextForCountry(country: CCPCountry?): String? {
        if (country == null) return null
        return "Country code is +${country.phoneCode}"
    }
}
