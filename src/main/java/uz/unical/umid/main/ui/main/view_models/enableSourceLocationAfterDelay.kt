/*
 * Suspends for five seconds, then sets the shared Variables.canGetSourceLocation flag to true.
 */
package uz.unical.umid.main.ui.main.view_models

import kotlinx.coroutines.delay
import uz.unical.umid.domain.utils.Variables

suspend fun MainViewModel.enableSourceLocationAfterDelay() {
    delay(5000)
    Variables.canGetSourceLocation = true
}
