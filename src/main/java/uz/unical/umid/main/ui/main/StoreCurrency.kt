package uz.unical.umid.main.ui.main

import uz.unical.umid.core.utils.Config

// Stores the emitted currency, empty when there is none
internal val storeCurrency: suspend (String?) -> Unit = {
    Config.CURRENCY = it ?: ""
}
