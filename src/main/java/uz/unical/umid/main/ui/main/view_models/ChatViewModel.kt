/*
 * Bridges the chat screen to ChatRepository inside viewModelScope. Incoming messages arrive
 * through a repository callback and are pushed into a one-slot channel. Send results are forwarded
 * into a second channel, and the driver phone is kept in a state flow. Both channels are read
 * through receiveAsFlow, so each item goes to only one collector.
 */
package uz.unical.umid.main.ui.main.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.model.main.UIMessage
import uz.unical.umid.main.data.repositories.ChatRepository

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val chatRepository: ChatRepository
) : ViewModel() {

    //CHANNELS
    private val _newMessageState = Channel<UIMessage>(1)
    /**
     * With capacity 1 and trySend in listenNewMessages, a message that arrives while another is
     * still unconsumed is dropped rather than queued.
     */
    val newMessageState = _newMessageState.receiveAsFlow()

    private val _sendMessageState = Channel<UIState<String>>(1)
    val sendMessageState = _sendMessageState.receiveAsFlow()

    //STATES
    private val _driverPhone = MutableStateFlow<String?>(null)
    val driverPhone = _driverPhone.asStateFlow()

    //FUNCTIONS
    fun listenNewMessages() {
        chatRepository.listenNewMessage {
            // Null callback values are ignored.
            it?.let { message ->
                _newMessageState.trySend(message)
            }
        }
    }

    fun disconnectNewMessage() {
        chatRepository.disconnectNewMessage()
    }

    fun send(orderId: String?, text: String, toAdmin: Boolean): Job {
        return chatRepository.send(orderId, text, toAdmin)
            .onEach {
                // send suspends while the slot is full, which pauses the repository flow until the
                // UI collects.
                _sendMessageState.send(it)
            }.launchIn(viewModelScope)
    }

    fun getMessagesPaging(orderId: String?, driverId: String?, toAdmin: Boolean): Flow<PagingData<UIMessage>> {
        return chatRepository.getPaging(orderId, driverId, toAdmin)
    }

    /**
     * Each call starts a new coroutine, and whichever one finishes last sets the value.
     */
    fun getDriverPhone(id: String?): Job {
        return viewModelScope.launch {
            _driverPhone.value = chatRepository.getDriverPhone(id)
        }
    }

    fun setReceiveMessage(receiveMessage: Boolean): Job {
        return viewModelScope.launch { chatRepository.setReceiveMessage(receiveMessage) }
    }

}
