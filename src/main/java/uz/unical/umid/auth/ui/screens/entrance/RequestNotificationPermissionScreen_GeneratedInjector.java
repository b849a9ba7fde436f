package uz.unical.umid.auth.ui.screens.entrance;

/**
 * The Hilt component implements this so the screen can request field injection.
 */
public interface RequestNotificationPermissionScreen_GeneratedInjector {

    // Injection method that initializes dependencies in the RequestNotificationPermissionScreen
    void injectRequestNotificationPermissionScreen(RequestNotificationPermissionScreen requestNotificationPermissionScreen);
}
