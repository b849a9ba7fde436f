package uz.unical.umid.main.ui.main

// Ignores each emitted value
internal val ignoreSetting: suspend (String) -> Unit = {
}
