/*
 * Passes the support repository's flows to the UI, the social one with its errors swallowed.
 */
package uz.unical.umid.extra.ui.support

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import uz.unical.umid.domain.data.model.extra.settings.UISupportResponse
import uz.unical.umid.extra.data.repositories.SupportRepository

internal class SupportViewModel @Inject constructor(
    private val supportRepository: SupportRepository,
) : ViewModel() {

    fun getReceiveMessage(): Flow<Boolean> {
        return supportRepository.receiveMessage
    }

    suspend fun getSocial(): Flow<UISupportResponse?> {
        // On an upstream error the stack trace is printed and the flow then completes without
        // emitting, so collectors get no value instead of an exception.
        return supportRepository.getSocial().catch {
            it.printStackTrace()
        }
    }
}
