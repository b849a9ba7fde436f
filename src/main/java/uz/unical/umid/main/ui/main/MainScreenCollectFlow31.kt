package uz.unical.umid.main.ui.main

// Ignores each emitted value
private val mainScreenCollectFlow31: suspend (String) -> Unit = {
}
