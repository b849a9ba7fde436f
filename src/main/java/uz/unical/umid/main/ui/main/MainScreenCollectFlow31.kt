package uz.unical.umid.main.ui.main

// Ignores each emitted value
internal val mainScreenCollectFlow31: suspend (String) -> Unit = {
}
