/*
 * Subscribes to one Firebase Messaging topic per item in each successful user state, with the item
 * prefixed by "client". A failed subscription is only logged, and other states do nothing.
 */
package uz.unical.umid.main.ui.main

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.core.data.UIState

internal suspend fun MainScreen.subscribeToUserTopics() {

    viewModel.getUser().collectLatest {
        when (it) {
            is UIState.Success -> {
                val topics = it.data

                // Null data subscribes to nothing, and every later success subscribes again.
                topics?.forEach { topic ->
                    FirebaseMessaging.getInstance().subscribeToTopic("client" + topic)
                            .addOnCompleteListener { task ->
                                if (!task.isSuccessful) {
                                    Log.w("MainScreen", "Topic subscription failed: client$topic", task.exception)
                                }
                            }
                }
            }
            else -> {}
        }
    }

}
