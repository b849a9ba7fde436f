package uz.unical.umid.auth.ui.screens.entrance;

/**
 * The Hilt component implements this so the screen can request field injection.
 */
public interface EntranceScreen_GeneratedInjector {

    // Injection method that initializes dependencies in the EntranceScreen
    void injectEntranceScreen(EntranceScreen entranceScreen);
}
