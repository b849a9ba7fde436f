package uz.unical.umid.auth.ui.screens.entrance;

/**
 * The Hilt component implements this so the screen can request field injection.
 */
public interface SplashScreen_GeneratedInjector {

    // Injection method that initializes dependencies in the SplashScreen
    void injectSplashScreen(SplashScreen splashScreen);
}
